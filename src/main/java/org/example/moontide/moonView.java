/*
 * Draws a month calendar for the moon-phase screen. The grid has a row of weekday initials, then
 * one cell per day, and each day shows a picture of the moon phase computed for that date. The
 * constructor loads each phase image once and passes it through JPEG into mJpeg. onSizeChanged
 * then sets the month length, the row count, the tile size and the blank cells before day one, and
 * onDraw fills the remaining cells from calcPhase and the hosting activity's cal_days before
 * painting. dateOut and lunDay share one 49-cell index, read seven to a row, so onDraw relies on
 * onSizeChanged having run first.
 */
package org.example.moontide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class moonView extends View{
	/**
	 * The hosting activity. The constructor casts the context to it, so this view can only be
	 * built from that activity, and onDraw reads its cal_days labels.
	 */
	private final moonPhase phase;
	private static final String TAG= "moonView";
	/**
	 * Text for each cell of a 7 by 7 grid: cells 0–6 hold weekday initials, and later cells hold a
	 * day label or an empty string.
	 */
	private String[] dateOut= new String[49];
	/**
	 * Phase-image index per cell, parallel to dateOut: 0–7 pick an entry of mJpeg, and 10 marks a
	 * cell drawn as text instead.
	 */
	private int[] lunDay= new int[49];
	private int selX; // X index of selection
	private int selY; // Y index of selection
	private final Rect selRect = new Rect();
	private float width; // width of one tile
    private float height; // height of one tile
    /**
     * Grid rows including the weekday row; onSizeChanged raises it to 7 when the month spills into
     * a sixth row of days.
     */
    private int maxWeeks=6;
    private int maxDays;
    private int calc;
    private int wp,hp,newWd,newHt,newHtBlnk,screenWd;
    private float newW,newH;
    private Bitmap mBitmap;
    private Bitmap mJ;
    private Bitmap bm;
	private Bitmap bm0;
	private Bitmap bm2;
	private RectF backR = new RectF(0,0,345,600);
	private Bitmap mJpeg[];
	private Bitmap ret_btn;
	private int[] pixels;
	private int screen =7;
    calcPhase lp= new calcPhase();
    private HashMap<Integer,String> ph_desc = new HashMap<Integer, String>();
    private String[] moonDesc = {"newmoon","wan_cres","first","wan_gib","full","wan_gib_l",
    		"third","wan_cres_l","newmoon"};
    private String[] mth={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
	public moonView(Context context) {
		super(context);
		phase=(moonPhase) context;
		setFocusable(true);
        setFocusableInTouchMode(true);
        for(int i=0; i<moonDesc.length;i++)
    		ph_desc.put(i, moonDesc[i]);
        
		InputStream is = context.getResources().openRawResource(R.drawable.newmoon);
		mBitmap= BitmapFactory.decodeStream(is);
		try { is.close(); } catch (IOException e) { }
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = false;
		bm2=mBitmap;
		// These locals hide the wp and hp fields, which createJpeg sets instead.
		int wp= bm2.getWidth();
		int hp= bm2.getHeight();
		pixels = new int[wp*hp];
		mJpeg = new Bitmap[32];
		createJpeg(context,R.drawable.newmoon,0);
		mJpeg[1]=createJpeg(context,R.drawable.wan_cres,1);
		mJpeg[2]=createJpeg(context,R.drawable.first,2);
		mJpeg[3]=createJpeg(context,R.drawable.wan_gib,3);
		mJpeg[4]=createJpeg(context,R.drawable.full,4);
		mJpeg[5]=createJpeg(context,R.drawable.wan_gib_l,5);
		mJpeg[6]=createJpeg(context,R.drawable.third,6);
		mJpeg[7]=createJpeg(context,R.drawable.wan_cres_l,7);
		mJpeg[0]=createJpeg(context,R.drawable.newmoon,8);
		mJpeg[10]=createJpeg(context,R.drawable.droid,10);
		ret_btn = createJpeg(context,R.drawable.rtn_btn,6);
	}
	/**
	 * Decodes a raw image resource and returns a copy that has been through JPEG at quality 80. It
	 * also resets wp, hp and pixels to that image's size, so after the constructor they describe
	 * the last image loaded, the return button.
	 */
	public Bitmap createJpeg(Context ctx,int image, int index){
		 InputStream is = ctx.getResources().openRawResource(image);
		 bm= BitmapFactory.decodeStream(is);
		 try { is.close(); } catch (IOException e) { }
		 wp= bm.getWidth();
		 hp= bm.getHeight();
		 pixels = new int[wp*hp];
		 mJ=codec(bm, Bitmap.CompressFormat.JPEG, 80);
		 return mJ;
	}
    /**
     * Compresses src in memory and decodes the bytes back, returning a new bitmap that carries the
     * compression loss.
     */
    private static Bitmap codec(Bitmap src, Bitmap.CompressFormat format,
            int quality) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        src.compress(format, quality, os);

        byte[] array = os.toByteArray();
        return BitmapFactory.decodeByteArray(array, 0, array.length);
    }
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		// Months are zero-based as in mth: 1 is February and 3, 5, 8 and 10 are the 30-day months.
		// February has 29 days in leap years.
		if (lp.month==1)
			maxDays=new GregorianCalendar().isLeapYear(lp.year)?29:28;
		else if (lp.month ==8 || lp.month== 3 ||lp.month== 5||lp.month==10){
			// A 30-day month needs a sixth day row only when dayOfWeek is 7: day one lands at cell
			// 13 and day 30 at cell 42, the start of row 6.
			maxDays=30;
			if(lp.dayOfWeek>6)maxWeeks=7;
		}
		else {
			// For 31 days the threshold is lower: dayOfWeek 6 puts day 31 at cell 42, in row 6,
			// while dayOfWeek 5 ends it at cell 41, in row 5.
			maxDays=31;
			if(lp.dayOfWeek>5)maxWeeks=7;
		}
		
		// blank cells before the first day of the month
		for (int k=7;k<(6+lp.dayOfWeek);k++){
			dateOut[k]="";
			lunDay[k]=10;
		}
		int wn=screen*w/10;
		int hn=screen*h/10;
		// The grid takes 84% of the view in each direction, and its width is split into seven
		// columns.
		newW=(float) (getWidth()*.84);
		newH= (float) (getHeight()*.84);
		width=newW/7;
		// Integer division. With six rows the rows exactly cover newH, since 6 × 0.7h/5 = 0.84h:
		// h=800 gives hn=560 and height 112, and six rows make 672. With seven rows, 560/6
		// truncates to 93.
		height=hn/(maxWeeks-1);
		System.out.println("Sized changed" + wn +"[]"+hn);
        screenWd=wn/7;
        newHt=(int) height;
        newHtBlnk=(int) (newHt*1.1);
        newWd=(int) width;
		getRect(25, 25, selRect);
		Log.d(TAG, "onSizeChanged: width " + width + ", height " + height);
        super.onSizeChanged(w, h, oldw, oldh);
	}
	/**
	 * Turns tile column x and row y into pixels: with width 40 and height 112, tile (2,1) spans
	 * 80–120 across and 112–224 down.
	 */
	private void getRect(int x, int y, Rect rect) {
        rect.set((int) (x * width), (int) (y * height), 
                (int) (x * width + width), (int) (y * height + height));
    }
	@Override
	protected void onDraw(Canvas canvas){
		Paint cal_lines = new Paint();
		float x,y;
		float x0=(float) (getWidth()*.5);
		Paint textset=new Paint(Paint.ANTI_ALIAS_FLAG);
		Paint textset1=new Paint(Paint.ANTI_ALIAS_FLAG);
		textset.setColor(getResources().getColor(R.color.cal_light));
		textset.setStyle(Paint.Style.FILL);
		textset.setTextSize(14);
		
		canvas.translate(0, 15);
		
		textset.setTextAlign(Paint.Align.LEFT);
		textset1.setTextAlign(Paint.Align.CENTER);
		textset1.setColor(getResources().getColor(R.color.red));
		textset1.setTextSize(22);
		String percentage= lp.newPerc+"%";
		String percString = "  "+percentage+ " of full";
		String descString = "  "+lp.newPH;
		System.out.println(percentage+"//"+descString);
		// Tiles under 40 pixels, meaning a view under about 333 pixels wide since width is 0.84 ×
		// view width / 7, put the percentage on a second header line and push the grid further
		// down.
		if(width<40){
	    	canvas.drawText("       Percentage:"+ percString, 46, 26, textset);
	       	canvas.drawText(lp.todaysdate+ "  Todays Moon:" + descString,  0, 6, textset);
	    	canvas.drawText(mth[lp.month],20, 56, textset1);
	    	canvas.translate(45, 37);
	    }else{
		       	canvas.drawText("           % Full: " + lp.newPerc, 246, 6, textset);
		    	canvas.drawText(lp.todaysdate+ "   Todays Moon:" + descString,  0, 6, textset);
		    	canvas.drawText(mth[lp.month],20, 56, textset1);
		    	canvas.translate(45, 20);
	    }
		Paint background = new Paint();
		Paint redBorder = new Paint();
		redBorder.setColor(getResources().getColor(R.color.red));
		// The red rectangle is 6 by 8 pixels larger than the grid, and the 3-pixel shift before
		// the background leaves a red border around it.
		canvas.drawRect(0, 0, newW+6, newH+8, redBorder);
		canvas.translate(3, 3);
		background.setColor(getResources().getColor(R.color.cal_background));
		canvas.drawRect(0, 0, newW, newH, background);
		Paint dark = new Paint();
		dark.setColor(getResources().getColor(R.color.cal_dark));
		Paint hilite= new Paint();
		hilite.setColor(getResources().getColor(R.color.cal_hilite));
		Paint light = new Paint();
		light.setColor(getResources().getColor(R.color.cal_light));
		for (int i =0; i<7;i++){
			// Each line is drawn in the light colour and again one pixel further on in the
			// highlight colour. The loop draws seven lines each way, at multiples of height and
			// width.
			canvas.drawLine(0, i * height, newW, i * height, light);
			canvas.drawLine(0, i * height + 1, newW, i * height + 1, hilite);
			canvas.drawLine(i * width, 0, i * width, newH, light);
			canvas.drawLine(i * width + 1, 0, i * width + 1, newH, hilite);
		}
		Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
		foreground.setColor(getResources().getColor(R.color.fore));
		foreground.setStyle(Paint.Style.FILL);
		foreground.setTextSize(height * 0.75f);
		// Scaling glyphs by width/height fits text to the tile's proportions as well as its
		// height.
		foreground.setTextScaleX(width / height);
		foreground.setTextAlign(Paint.Align.CENTER);
		// draw the text centered
		Paint.FontMetrics fm = foreground.getFontMetrics();
		x = width / 2;
		// ascent is negative, so the baseline moves below the middle by half the text's extent:
		// ascent -30 and descent 8 give height/2 + 11.
		y = height / 2 - (fm.ascent + fm.descent) / 2;
		dateOut[0]="S";
		dateOut[1]="M";
		dateOut[2]="T";
		dateOut[3]="W";
		dateOut[4]="T";
		dateOut[5]="F";
		dateOut[6]="S";
		// The weekday cells get 10 so they are drawn as text.
		lunDay[0]=10;lunDay[1]=10;lunDay[2]=10;lunDay[3]=10;
		lunDay[4]=10;lunDay[5]=10;lunDay[6]=10;
		// cd is the zero-based day of the month, and cells past maxDays up to 48 are blanked. For
		// example, dayOfWeek 3 starts the month at cell 9, so cell 15 is day 7.
		for (int k=(6+lp.dayOfWeek);k<49;k++){
			int cd=k-(6+lp.dayOfWeek);
			if (cd<maxDays){
				dateOut[k]=phase.cal_days[cd];
		    	calc=cd+1;
		    	// Each day's lunar age for the year, month and day calc is turned by getNewImage
		    	// into an image index.
		    	double lunarAge=calcPhase.getLunarAge(lp.year, lp.month, calc);
		    	lunDay[k]=lp.getNewImage(lunarAge);
			}
			else {
				dateOut[k]="";
				lunDay[k]=10;
			}
			
			System.out.println("mv326"+ lunDay[k]+"//"+k);
		}
		int d=0;
		// Only maxWeeks rows of seven are painted, so with six rows cells 42–48 are filled but not
		// drawn. d walks both arrays in the order they were filled.
		for(int j=0;j<maxWeeks;j++){
				for (int i=0;i<7;i++){
		    	// Indices 0–7 draw the phase picture, rescaled to the tile size on every draw. 10
		    	// and any other value fall through to text.
		    	if(lunDay[d]==4||lunDay[d]==3||lunDay[d]==2||lunDay[d]==1||
		    			lunDay[d]==0||lunDay[d]==7||lunDay[d]==6||lunDay[d]==5){
		    		mJpeg[lunDay[d]].getPixels(pixels, 0, wp, 0, 0, wp, hp);
		    		bm0=Bitmap.createScaledBitmap(mJpeg[lunDay[d]], newWd,newHt,true);
		    		canvas.drawBitmap(bm0,	i * width,j * height, foreground);
		    	}
		    	else{
			    	// A text cell matching today's day of month is drawn gray and larger. The
			    	// paint is reset for every other cell because foreground is reused across the
			    	// loop.
			    	if(dateOut[d].equals(Integer.toString(lp.dayOfMonth))){
				    	foreground.setColor(getResources().getColor(R.color.gray));
				    	foreground.setTextSize(height * 0.85f);
			    	}
			    	else{
			    		foreground.setColor(getResources().getColor(R.color.fore));
			    		foreground.setTextSize(height*0.7f);
			    	}
			    	canvas.drawText(dateOut[d],i * width + x, j * height + y, foreground);
		    	}
		    	d++;
				}
		}
	}
}
