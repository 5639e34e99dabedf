/*
 * Drives the moontide start activity under Robolectric. The eight-frame animation behind
 * phase_images runs once the window gains focus, and the goToDay button starts showPhase. Key C
 * stops the animation and swaps in a picture that focus changes do not undo, key T starts moontide
 * again, and other keys go unhandled. The options menu items start app_info and checkVersion.
 */
package org.example.moontide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MoontideTest {
	/**
	 * Consumes the next started intent, so each call checks one start in order and later calls see
	 * only later starts.
	 */
	static void assertStarted(Activity from, Class<?> expected) {
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void animationRunsAndGoToDayOpensShowPhase() {
		// Focus is given explicitly; the second test shows that the animation is checked as
		// running only after this step.
		moontide activity = Robolectric.buildActivity(moontide.class).setup().windowFocusChanged(true).get();
		ImageView image = activity.findViewById(R.id.phase_images);
		AnimationDrawable animation = (AnimationDrawable) image.getBackground();
		assertEquals(8, animation.getNumberOfFrames());
		assertTrue(animation.isRunning());
		activity.findViewById(R.id.goToDay).performClick();
		assertStarted(activity, showPhase.class);
	}

	@Test
	public void keysStopTheAnimationOrRestart() {
		ActivityController<moontide> controller = Robolectric.buildActivity(moontide.class).setup();
		moontide activity = controller.get();
		ImageView image = activity.findViewById(R.id.phase_images);
		AnimationDrawable animation = (AnimationDrawable) image.getBackground();
		controller.windowFocusChanged(true);
		assertTrue(animation.isRunning());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C));
		assertFalse(animation.isRunning());
		assertEquals(R.drawable.yoda_400, shadowOf(image.getDrawable()).getCreatedFromResId());
		// Losing and regaining focus must not restart an animation that the C key stopped.
		controller.windowFocusChanged(false).windowFocusChanged(true);
		assertFalse(animation.isRunning());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T));
		assertStarted(activity, moontide.class);
		// onKeyDown is called directly so its return value shows the key was not handled; the null
		// check after it shows the T start was consumed and A started nothing.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuOpensInformationAndVersion() {
		moontide activity = Robolectric.buildActivity(moontide.class).setup().get();
		// onCreateOptionsMenu is called directly on a RoboMenu so the inflated item titles can be
		// read back.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Information", menu.findItem(R.id.information).getTitle().toString());
		assertEquals("Version", menu.findItem(R.id.checkVersion).getTitle().toString());
		shadowOf(activity).clickMenuItem(R.id.information);
		assertStarted(activity, app_info.class);
		shadowOf(activity).clickMenuItem(R.id.checkVersion);
		assertStarted(activity, checkVersion.class);
	}
}
