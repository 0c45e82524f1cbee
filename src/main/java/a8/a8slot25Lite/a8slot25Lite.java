/*
 * Runs a five-wheel, 25-line slot machine on one full-screen portrait View, laid out in fixed
 * pixel coordinates for a 320 by 480 screen. A background thread wakes about every 30 ms and
 * requests a redraw. Each onDraw goes through doDraw, which picks a screen from boolean flags
 * (title, menu, winning table, free-spin notice, game). On the game screen it scrolls the wheels,
 * reads the tap stored by onTouchEvent, applies the buttons and clears the tap. All game state
 * lives in activity fields that these methods read and write in a fixed order each frame. A spin
 * charges lines times coins and lets the wheels stop one by one as the seconds left fall, then
 * scores 25 fixed paylines with wild substitution, pays from a table and grants free spins for
 * three or more bonus icons, while lite mode times each session and follows it with a growing
 * pause.
 */
package a8.a8slot25Lite;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Random;

/**
 * Holds the whole game as fields. The UI thread and the animation thread both reach it, and the
 * drawing and game-step methods are synchronized on this activity.
 */
public class a8slot25Lite extends Activity {
	public static final int DIRECTION_UP = 4;
	public static final int DIRECTION_DOWN = 3;
	public static final int DIRECTION_LEFT = 2;
	public static final int DIRECTION_RIGHT = 1;
	public boolean start = true;
	/**
	 * Flipped by the D-pad centre key and read by the animation thread, hence volatile; while it
	 * is false no frames are requested.
	 */
	private volatile boolean running = true;
	private int direction = DIRECTION_RIGHT,box=10;
	private Panel main;
	Paint paint = new Paint();
	private SoundPool _soundPool;
	/**
	 * Ids returned by SoundPool.load; the first four are played by PLAY_SOUND, the ones on the
	 * next line by PLAY_TRACK.
	 */
	private int _booms=0,_click=0,_wa1=0,_firecracker1 = 0;
	
	private int _a1=0,_a2=0,_a3=0,_a4=0,_a5=0,_a6=0,_a7=0,_a8=0,_kenli=0;
	private int _v1 = 0, _v2 = 0, _v3 = 0, _v4 = 0, _v5 = 0;
	
	/**
	 * Symbol index shown in rows 1 to 4 of wheels a to e. Rows 1-3 are the visible cells that the
	 * paylines read; row 4 is the row parked just above the clip band when a wheel stops.
	 */
	private int a1,a2,a3,a4,b1,b2,b3,b4,c1,c2,c3,c4,d1,d2,d3,d4,e1,e2,e3,e4;
	private int z1,z2,z3,z4,z5,z6,z7,z8,z9;
	/**
	 * Left x of each wheel column; DRAW_WHEELS uses these for wheels a, b and e, and fixed numbers
	 * for c and d.
	 */
	private int xa0,xa1,xa2,xa3,xb0,xb1,xb2,xb3,xc0,xc1,xc2,xc3,xd0,xd1,xd2,xd3,xe0,xe1,xe2,xe3;
	/**
	 * Top y of each of the four rows per wheel. These stay multiples of 20 in 0..220, and a
	 * stopped wheel has them at 60, 120, 180 and 0.
	 */
	private int wa0,wa1,wa2,wa3,wb0,wb1,wb2,wb3,wc0,wc1,wc2,wc3,wd0,wd1,wd2,wd3,we0,we1,we2,we3;
	private int ga1,ga2,ga3,ga_rnd,gb1,gb2,gb3,gb_rnd,gc1,gc2,gc3,gc_rnd,gd1,gd2,gd3,gd_rnd,ge1,ge2,ge3,ge_rnd;
	/**
	 * markx/marky hold the last touch point; new_number_select is the output slot of TEN_TO_ONE.
	 */
	private int markx,marky,dice_number,new_number_select;
	private int get_a_number,ga_count,gb_count,gc_count,gd_count,ge_count;
	private int tb1x1,tb1y1,tb1x2,tb1y2;
	private int tb2x1,tb2y1,tb2x2,tb2y2;
	private int tb3x1,tb3y1,tb3x2,tb3y2;
	private int tb4x1,tb4y1,tb4x2,tb4y2;
	private int tb5x1,tb5y1,tb5x2,tb5y2;
	private int tb6x1,tb6y1,tb6x2,tb6y2;
	private int tb7x1,tb7y1,tb7x2,tb7y2;
	private int tb8x1,tb8y1,tb8x2,tb8y2;
	private int tb9x1,tb9y1,tb9x2,tb9y2;
	private int tb10x1,tb10y1,tb10x2,tb10y2;
	/**
	 * Hit boxes of the top button row (LINE+, BET+, MENU). All three share the y range 340..385.
	 */
	private int line_p_x1,line_p_y1,line_p_x2,line_p_y2;
	private int line_p_x3,line_p_x4,line_p_x5,line_p_x6,line_p_x7,line_p_x8,line_p_x9,line_p_x10;
	/**
	 * Hit boxes of the bottom button row (LINE-, BET-, MAX BET), y range 420..480.
	 */
	private int line_b_x1,line_b_y1,line_b_x2,line_b_y2;
	private int line_b_x3,line_b_x4,line_b_x5,line_b_x6,line_b_x7,line_b_x8,line_b_x9,line_b_x10;
	/**
	 * Hit box of the SPIN button.
	 */
	private int spin_b_x1,spin_b_y1,spin_b_x2,spin_b_y2;
	private int bet_p_x1,bet_p_y1,bet_p_x2,bet_p_y2;
	private int bet_m_x1,bet_m_y1,bet_m_x2,bet_m_y2;
	private int bet_mb_x1,bet_mb_y1,bet_mb_x2,bet_mb_y2;
	private int go_up,go_down,go_left,go_right;
	/**
	 * endTime marks the end of a spin; Timer_End is the whole number of seconds left until it, and
	 * the wheel stops compare against it.
	 */
	private long startTime = 0;
	private long endTime = 0;
	private long passedTime = 0;
	private long addTime = 0;
	private long Timer_End = 0;
	/**
	 * bonus_endTime marks when the pause after a spin ends; TOTAL_FREE_SPIN waits for it before it
	 * starts the next free spin.
	 */
	private long bonus_startTime,bonus_endTime,bonus_addTime,bonus_passedTime;
	private boolean spinning, spinning_sound, stop_wheel1,stop_wheel2,stop_wheel3,stop_wheel4,stop_wheel5;
	private int timer_speed, win_counts,total_wins;
	/**
	 * play_lines runs 0..25, play_bets 0..10, and total_bets is their product, recomputed every
	 * frame.
	 */
	private int play_lines,play_bets,total_bets;
	/**
	 * Per-line results indexed by line number 1..25: line_wins holds the matched count (0, 3, 4 or
	 * 5) and type_wins the wheel-1 symbol; bonus_array holds the 15 visible cells for CHECK_BONUS.
	 */
	private int[] line_wins,type_wins,ga,gb,gc,gd,ge,gf,bonus_array,display_winning_lines;
	private Canvas offscreen;
	private int left,top,right,bottom,max_kind,bonus_count,bonus_number;
	private boolean one_of_a_kind,wild_hit,touch,bonus_type_1,bonus_type_2,bonus_type_3,bonus_type_4,bonus_type_5;
	private boolean game_running,game_title,game_help,button_plus_lines,end_of_game,button_help;
	private boolean  button_minus_lines,button_max_lines,button_plus_bets,button_minus_bets,button_max_bets;
	private boolean button_spin,high_light_max_bets;
	private boolean show_mark_lines,free_spin_1,free_spin_2,free_spin_3,more_spin,flashing,winning_table;
	/**
	 * three_a/b/c carry the three distinct symbols from PICK_THREE_NUMBER; total_free_spin counts
	 * the free spins still owed.
	 */
	private int three_a,three_b,three_c,winner_paid,total_free_spin,add_more_free_spin,free_spin_win_total;
	private int wild_count,wild_number,adds,add_free_spin,free_spin_count,icon_total,icon_total_wild;
	private int bonus_sound_check_count,wild_check_count,sound_count,line_colors,line_lvl;
	private boolean bonus_sound_check;
	/**
	 * win_select_2 and win_select_3 hold each line's count and symbol for ADD_CREDITS and
	 * MARK_THE_WINNING_LINES, indexed by line number; mark_line_x/y are the marker anchor points.
	 */
	private int[] mark_line_x,mark_line_y,win_select_1,win_select_2,win_select_3,win_table1,win_table2;
	private int[] aa,bb,cc,dd,ee,ra,rb,rc,rd,re,p1,p2,p3,p4,p5,p6;
	private Bitmap tv,box60x60;
	private Bitmap[] ma,mb,mc,md,me;
	private Paint high_light,darker,high_light_blue,high_light_yellow,high_light_pink;
	/**
	 * Payout table, read as wa[symbol][count] times coins per line.
	 */
	private int[][] wa;
	private int credits;
	/**
	 * sound_on gates every sound; exit_game opens the NO/YES choice, and yes with exit_game starts
	 * the goodbye delay.
	 */
	private boolean sound_on_off,sound_on,sound_off,exit_game,no,yes,return_to_game;
	private int return_to_game_x1,return_to_game_y1,return_to_game_x2,return_to_game_y2;
	private int tens,flash_count,two;
	private int sound_x1,sound_y1,sound_x2,sound_y2;
	private int exit_x1,exit_y1,exit_x2,exit_y2;
	private int no_x1,no_y1,no_x2,no_y2;
	private int yes_x1,yes_y1,yes_x2,yes_y2;
	/**
	 * B times a lite session, C the pause before play is allowed again, A the two-second goodbye
	 * before the activity finishes.
	 */
	private long BTimer_End,BstartTime,BpassedTime,BaddTime,BendTime;
	private long CTimer_End,CstartTime,CpassedTime,CaddTime,CendTime;
	private long AstartTime,ApassedTime,AaddTime,AendTime;
	private long DTimer_End,DstartTime,DpassedTime,DaddTime,DendTime;
	private boolean demo_version;
	/**
	 * demo_time is the session length; longer_and_longer is the current pause length in ms.
	 */
	private long demo_time,longer_and_longer;
	private int winning_table_x1,winning_table_y1,winning_table_x2,winning_table_y2;
	private Bitmap spin128x128,gray_button,scratch;


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView or Android throws, so both window
		// calls run first.
		setNoTitle();
		setFullscreen();
        // The wake lock keeps the screen lit while the game runs; onStop and the end of the game
        // let it go.
        setScreenLock(true);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	 // The panel is made in any orientation: a launch held in landscape keeps it until the
	 // requested portrait takes effect.
	 main = new Panel(this);
	 setContentView(main);
	 // main is assigned before the thread starts, so the loop's first postInvalidate already has a
	 // view.
	 new Thread(new AnimationLoop()).start();
	}
	public void setFullscreen() {
        // Hide the title bar and go fullscreen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With no title and no status bar the window begins at the top-left of the screen, so
		// touch coordinates line up with the drawing coordinates.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                     WindowManager.LayoutParams.FLAG_FULLSCREEN);	
	}
	
	public void setNoTitle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	}
	/**
	 * Loads every bitmap and sound and sets all starting game state in its constructor; onDraw
	 * only hands the canvas to doDraw.
	 */
	class Panel extends View {
	    Paint paint = new Paint();
	    public Panel(Context context) {
	        super(context);
	    	// Background frame drawn at y 44 behind the wheels.
	    	tv = BitmapFactory.decodeResource(context.getResources(), R.drawable.tv11);
	    	spin128x128 = BitmapFactory.decodeResource(context.getResources(), R.drawable.spin128x128);
	    	gray_button = BitmapFactory.decodeResource(context.getResources(), R.drawable.gray_button13);
	    	box60x60 = BitmapFactory.decodeResource(context.getResources(), R.drawable.box60x60);
	    	// icon images per wheel, index 0 unused
	    	ma = new Bitmap[10];
	    	mb = new Bitmap[10];
	    	mc = new Bitmap[10];
	    	md = new Bitmap[10];
	    	me = new Bitmap[10];
	    	
	    	// Indices 1-7 are paying symbols, 8 is the bonus icon (bonus_number) and 9 the wild
	    	// (wild_number), matching the outputs of TEN_TO_ONE.
	    	ma[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel1); 
	    	ma[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel2); 
	    	ma[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel3); 
	    	ma[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel4); 
	    	ma[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel5); 
	    	ma[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel6); 
	    	ma[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel7); 
	    	ma[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bonus5);
	    	ma[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rwild1); 
	    	
	    	mb[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel1); 
	    	mb[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel2); 
	    	mb[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel3); 
	    	mb[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel4); 
	    	mb[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel5); 
	    	mb[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel6); 
	    	mb[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel7); 
	    	mb[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bonus5); 
	    	mb[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rwild1); 
	    	
	    	mc[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel1); 
	    	mc[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel2); 
	    	mc[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel3); 
	    	mc[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel4); 
	    	mc[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel5); 
	    	mc[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel6); 
	    	mc[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel7); 
	    	mc[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bonus5); 
	    	mc[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rwild1); 
	    	
	    	md[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel1); 
	    	md[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel2); 
	    	md[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel3); 
	    	md[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel4); 
	    	md[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel5); 
	    	md[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel6); 
	    	md[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel7);
	    	md[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bonus5);
	    	md[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rwild1); 
	    	
	    	me[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel1); 
	    	me[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel2); 
	    	me[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel3); 
	    	me[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel4); 
	    	me[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel5); 
	    	me[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel6); 
	    	me[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wheel7);
	    	me[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bonus5);
	    	me[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rwild1); 
	    	
	    	//The maxStreams parameter is the maximum number of simultaneous streams for this SoundPool.
	    	//Then Load the Sounds
			_soundPool = new SoundPool(16,AudioManager.STREAM_MUSIC,100);
			// load returns an id at once while the sound decodes in the background; the ids are
			// what play takes later.
			_click = _soundPool.load( getContext(), R.raw.click, 0);
			_wa1 = _soundPool.load( getContext(), R.raw.wa1, 0);
			_firecracker1 = _soundPool.load( getContext(), R.raw.firecracker1, 0);
			_booms = _soundPool.load( getContext(), R.raw.booms, 0);
			
			_a1 = _soundPool.load( getContext(), R.raw.l1, 0);
			_a2 = _soundPool.load( getContext(), R.raw.l2, 0);
			_a3 = _soundPool.load( getContext(), R.raw.l3, 0);
			_a4 = _soundPool.load( getContext(), R.raw.l4, 0);
			_a5 = _soundPool.load( getContext(), R.raw.l5, 0);
			
			_a6 = _soundPool.load( getContext(), R.raw.a6, 0);
			_a7 = _soundPool.load( getContext(), R.raw.a7, 0);
			_a8 = _soundPool.load( getContext(), R.raw.a8, 0);
	    	
			// Draw ranges for TEN_TO_ONE: 1..73 yields symbols 1-8 with no wild, and 1..75 adds 74
			// and 75, which map to the wild. So wheels 1 and 5, which use icon_total, never show a
			// wild.
			icon_total=73;
			icon_total_wild=75;
			// Lines and coins start at 0, so BUTTON_SPIN refuses until the player raises both.
			play_lines=0;
			play_bets=0;
			
			// Columns sit 61 px apart: 8, 69, 130, 191, 252.
			xa0=8;
			xa1=8;
			xa2=8;
			xa3=8;
			
			xb0=69;
			xb1=69;
			xb2=69;
			xb3=69;
			
			xc0=69;
			xc1=69;
			xc2=69;
			xc3=69;
			
			xd0=130;
			xd1=130;
			xd2=130;
			xd3=130;
			
			xe0=252;
			xe1=252;
			xe2=252;
			xe3=252;	
			
			
			z1=40;
			z2=100;
			z3=160;
			z4=220;
			z5=20;
			
			tb1x1=20;
			tb1y1=395;
			tb1x2=100;
			tb1y2=457;
			
			tb2x1=118;
			tb2y1=395;
			tb2x2=200;
			tb2y2=457;
			
			tb3x1=218;
			tb3y1=395;
			tb3x2=300;
			tb3y2=457;
			
			// Top-row boxes: LINE+ at x 0..60, BET+ at 68..126, MENU at 130..190. The button
			// methods compare with strict inequalities, so edge pixels miss.
			line_p_x1=0;
			line_p_x2=60;
			line_p_y1=340;
			line_p_y2=385;

			line_p_x3=68;
			line_p_x4=126;
			line_p_y1=340;
			line_p_y2=385;

			line_p_x5=130;
			line_p_x6=190;
			line_p_y1=340;
			line_p_y2=385;

			line_p_x7=190;
			line_p_x8=250;
			line_p_y1=340;
			line_p_y2=385;

			line_p_x9=260;
			line_p_x10=320;
			line_p_y1=340;
			line_p_y2=385;
			
			// Bottom-row boxes: LINE- at x 0..60, BET- at 68..126, MAX BET at 130..190, y
			// 420..480.
			line_b_x1=0;
			line_b_x2=60;
			line_b_y1=420;
			line_b_y2=480;

			line_b_x3=68;
			line_b_x4=126;
			line_b_y1=420;
			line_b_y2=480;

			line_b_x5=130;
			line_b_x6=190;
			line_b_y1=420;
			line_b_y2=480;

			line_b_x7=190;
			line_b_x8=250;
			line_b_y1=420;
			line_b_y2=480;

			line_b_x9=260;
			line_b_x10=320;
			line_b_y1=420;
			line_b_y2=480;
			
			// SPIN covers x 190..320, y 320..480, to the right of both button rows.
			spin_b_x1=190;
			spin_b_x2=320;
			spin_b_y1=320;
			spin_b_y2=480;
			
			
			// Rows start 60 px apart. The first 20 px step brings row 4 to 240, so it wraps on the
			// very first game frame.
			wa0=40;
			wa1=100;
			wa2=160;
			wa3=220;
			
			wb0=40;
			wb1=100;
			wb2=160;
			wb3=220;
			
			wc0=40;
			wc1=100;
			wc2=160;
			wc3=220;
			
			wd0=40;
			wd1=100;
			wd2=160;
			wd3=220;
			
			we0=40;
			we1=100;
			we2=160;
			we3=220;
			
			
			// The wheels start unstopped. The first time the game screen runs, Timer_End is still
			// 0, so every wheel stops in that first frame, as its row 4 wraps, and END_OF_SPIN
			// scores the lines with play_lines still 0.
			stop_wheel1 = false;
			stop_wheel2 = false;
			stop_wheel3 = false;
			stop_wheel4 = false;
			stop_wheel5 = false;
			
			// Each call overwrites rows 1-3 of all five wheels, so only the last draw stays, and
			// the first game frame replaces it as well.
			ROLL_DICE(1);
			ROLL_DICE(2);
			ROLL_DICE(3);
			ROLL_DICE(4);
			
			startTime = System.currentTimeMillis();
			endTime = System.currentTimeMillis() + 8000;
			
			
			// Sized 30 so that indices 1..25 can be used directly as line numbers.
			line_wins =       new int[30];
			type_wins =       new int[30];
			ga =              new int[30];
			gb =              new int[30];
			gc =              new int[30];
			gd =              new int[30];
			ge =              new int[30];
			gf =              new int[30];
			bonus_array =     new int[30];
			display_winning_lines =     new int[30];

			max_kind=10;
			one_of_a_kind=false;
			wild_number=9;
			bonus_number=8;
			
			// Alpha 128 makes these fills half-transparent overlays.
			darker  =      new Paint();
			darker.setARGB( 128, 10, 10, 10);
			high_light  =      new Paint();
			
			high_light.setARGB( 128, 0, 255, 255);
			
			high_light_blue  =      new Paint();
			high_light_blue.setARGB( 128, 125, 125, 222);
			
			high_light_yellow  =      new Paint();
			high_light_yellow.setARGB( 128, 0, 255, 0);
			high_light_pink  =      new Paint();
			high_light_pink.setARGB( 128, 255, 0, 255);
			
			win_table1 =       new int[40];
			win_table2 =       new int[40];
			win_select_1 =       new int[40];
			win_select_2 =       new int[40];
			win_select_3 =       new int[40];
			
			timer_speed=50;
			// The game opens on the title screen; GAME_TITLE switches to the game on a tap.
			game_title=true;
			game_running=false;
			
			// payout table: wa[symbol][number of matching icons]
			wa =       new int[20][20];
			// Worked example: four of symbol 3 on a line at 2 coins pays wa[3][4] * 2 = 400. Rows
			// 1 and 2 stay 0 because a line needs three in a row to pay.
			wa[1][1]=0;
			wa[1][2]=0;
			wa[1][3]=10;
			wa[1][4]=100;
			wa[1][5]=500;
			
			wa[2][1]=0;
			wa[2][2]=0;
			wa[2][3]=15;
			wa[2][4]=150;
			wa[2][5]=600;
			
			wa[3][1]=0;
			wa[3][2]=0;
			wa[3][3]=20;
			wa[3][4]=200;
			wa[3][5]=700;
			
			wa[4][1]=0;
			wa[4][2]=0;
			wa[4][3]=25;
			wa[4][4]=250;
			wa[4][5]=800;
			
			wa[5][1]=0;
			wa[5][2]=0;
			wa[5][3]=30;
			wa[5][4]=300;
			wa[5][5]=900;
			
			wa[6][1]=0;
			wa[6][2]=0;
			wa[6][3]=35;
			wa[6][4]=350;
			wa[6][5]=1000;
			
			wa[7][1]=0;
			wa[7][2]=0;
			wa[7][3]=50;
			wa[7][4]=400;
			wa[7][5]=2000;
			
			wa[8][1]=0; //BONUS
			wa[8][2]=0; //BONUS
			wa[8][3]=100; //BONUS
			wa[8][4]=500; //BONUS
			wa[8][5]=3000; //BONUS
			
			// Starting balance; each paid spin subtracts play_lines * play_bets.
			credits=5000;
			// anchor points of the winning line markers, three rows per wheel
			mark_line_x = new int[30];
			mark_line_y = new int[30];
			
			// Index 3*(wheel-1)+row, with rows 1-3 from the top. Each y is the row top (60, 120,
			// 180) plus 10, and DRAW_THE_WINNING_LINES adds a further 10..30.
			mark_line_x[1] =36;
			mark_line_y[1] =70;
			
			mark_line_x[2] =36;
			mark_line_y[2] =130;
			
			mark_line_x[3] =36;
			mark_line_y[3] =190;
			
			mark_line_x[4] =99;
			mark_line_y[4] =70;
			
			mark_line_x[5] =99;
			mark_line_y[5] =130;
					
			mark_line_x[6] =99;
			mark_line_y[6] =190;
			
			mark_line_x[7] =160;
			mark_line_y[7] =70;
			
			mark_line_x[8] =160;
			mark_line_y[8] =130;

			mark_line_x[9] =160;
			mark_line_y[9] =190;

			
			mark_line_x[10] =221;
			mark_line_y[10] =70;

			mark_line_x[11] =221;
			mark_line_y[11] =130;

			mark_line_x[12] =221;
			mark_line_y[12] =190;

			mark_line_x[13] =280;
			mark_line_y[13] =70;

			mark_line_x[14] =280;
			mark_line_y[14] =130;

			mark_line_x[15] =282;
			mark_line_y[15] =190;

			
			show_mark_lines=false;
			
			// Every line is marked as drawable, so before the first spin each played line shows
			// its path.
			for (int mmm=1; mmm<=25; mmm++)
			{
				win_select_2[mmm]=1;
			}
		
			bonus_type_1=false;
			bonus_type_2=false;
			bonus_type_3=false;
			bonus_type_4=false;
			bonus_type_5=false;
			sound_on_off=false;
			
			// Menu and dialog boxes. MENU_BUTTONS tests these with inclusive bounds, unlike the
			// game buttons.
			exit_x1=70;
			exit_y1=370;
			exit_x2=260;
			exit_y2=440;
			
			no_x1=36;
			no_y1=425;
			no_x2=90;
			no_y2=460;
			
			yes_x1=228;
			yes_y1=425;
			yes_x2=290;
			yes_y2=460;
			
			// Sound starts off; the menu toggle turns it on.
			sound_off=true;
			sound_on=false;
			sound_x1=60;
			sound_y1=110;
			sound_x2=275;
			sound_y2=140;
			
			winning_table_x1=28;
			winning_table_y1=185;
			winning_table_x2=295;
			winning_table_y2=210;
			
			return_to_game_x1=10;
			return_to_game_y1=260;
			return_to_game_x2=320;
			return_to_game_y2=280;
			
			
			demo_version=true;

			demo_time=60000; //one minute, 1 second = 1000
			// The first pause is 5 s; GAME_TIMER adds 5 s after each session, up to 30 s.
			longer_and_longer=5000;
			
			// The first pause counts from construction, so the title screen may already be
			// playable when it appears.
			CstartTime = System.currentTimeMillis();
			CendTime = System.currentTimeMillis()+ longer_and_longer;
			
			
	    }
	   @Override
	   protected void onDraw(Canvas canvas) {
		   // Called on the UI thread after each postInvalidate from AnimationLoop.
		   doDraw(canvas, paint);
	   }
	}
	/**
	 * Branches run in this order within one call. A branch that sets game_running true hands over
	 * in the same frame, while touch may still be set.
	 */
	public synchronized void doDraw(Canvas canvas, Paint paint) {        
		if (game_title){
			GAME_TITLE(canvas);
		}
		
		if (game_help){
			game_running = false;
			GAME_MENU(canvas);
		}
		
		if (winning_table){
			game_running = false;
			game_help = false;
			WINNING_TABLE(canvas);
		}
		
		if (free_spin_1){
			FREE_SPIN_GAMES(canvas);
		}
		
		
		
		if (game_running){
			
			// The panel and texts are drawn before DRAW_WHEELS clips the canvas to the wheel band,
			// which would otherwise cut them.
			DRAW_FRAME_LAYOUT(canvas);
			
			// Runs before DRAW_WHEELS for two reasons: every row 4 gets a symbol before it is
			// first drawn, and the stop checks read the Timer_End left by the previous frame's
			// DRAW_WHEELS.
			WHEEL_SPINNING(canvas);
			
			DRAW_WHEELS(canvas);
			
			// ALL_BUTTONS only raises flags (SPIN acts at once), and UPDATE_BUTTONS then applies
			// them.
			ALL_BUTTONS();
			
			UPDATE_BUTTONS();
			
			MARK_THE_WINNING_LINES(canvas);
			
			BONUS_TYPE(canvas);
			
			TOTAL_FREE_SPIN(canvas);
			
			// Has to follow every method that reads touch or the button flags in this frame.
			RESET_ALL_FLAGS();
			
			// Last, so a session that ends switches to the title screen from the next frame on.
			GAME_TIMER(canvas);
			
		}
	}
	
	/**
	 * touch is set only on lift (ACTION_UP), so a tap acts once, at the point where the finger
	 * left the screen. ACTION_DOWN and ACTION_MOVE only track the position. The draw code consumes
	 * touch and clears it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Panel does not handle touches itself, so taps reach this activity method; coordinates
		// are truncated to whole pixels.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			markx = (int) event.getX();
			marky = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			markx = (int) event.getX();
			marky = (int) event.getY();
			touch=true;
			break;
		case MotionEvent.ACTION_MOVE:
			markx = (int) event.getX();
			marky = (int) event.getY();
			break;
		}
		return true;   
	}
		@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pauses and resumes the animation loop, and with it all drawing and game progress.
		if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
			if (running) {
		        running = false;
		    }	
		    else { 
		        running = true; 
		    }
		} 
	
		// Every key is reported as handled and none is passed to the superclass.
		return true;
	    }
	
	/**
	 * Sleeps about 30 ms per pass, which gives about 33 frames a second. It asks the Panel to
	 * redraw through postInvalidate because this is not the UI thread. At 20 px per frame a wheel
	 * row moves about 660 px a second. When end_of_game is set, the wake lock is released before
	 * the activity finishes. The loop ends once the activity is finishing or destroyed.
	 */
	class AnimationLoop implements Runnable {
	    public void run() {
	        // destroyed is set in onDestroy; isFinishing also ends the loop as soon as finish has
	        // been called.
	        while (!isFinishing() && !destroyed) {
	            if (running) {
	                try {
	                    Thread.sleep(30);
	                } catch (InterruptedException e) {}
	                updatePhysics();
	                // postInvalidate can be called from this worker thread; the actual onDraw runs
	                // later on the UI thread.
	                main.postInvalidate();

	                // EXIT_OUT_OF_THE_GAME sets end_of_game once the two-second goodbye has run
	                // out.
	                if (end_of_game){
	                    setScreenLock(false);
	                    finish();
	                 }
	            }
	        }
	    }
	}

	public synchronized void updatePhysics() {
	    switch (direction) {
	      case DIRECTION_DOWN: { break; }
	      case DIRECTION_UP:   { break; }
	      case DIRECTION_LEFT: { break; }
	      case DIRECTION_RIGHT: { break; }
	    }
	}

	/**
	 * Creates the lock on first use. true acquires it; false releases it if held and drops it, so
	 * the next true builds a new one.
	 */
	protected void setScreenLock(boolean on) {
	    if (mWakeLock == null) {
	        PowerManager pm =
	            (PowerManager)getSystemService(Context.POWER_SERVICE);
	        // SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed; ON_AFTER_RELEASE keeps it
	        // lit a little longer after release.
	        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Tag");            
	    }
	    if (on) {
	        mWakeLock.acquire();
	    } else {
	        if (mWakeLock.isHeld()) {
	            mWakeLock.release();
	        }
	        // With the reference dropped, a later false call builds a lock that is not held and
	        // drops it again, so repeated false calls change nothing.
	        mWakeLock = null;
	    }    
	}
    private PowerManager.WakeLock mWakeLock;
    /**
     * Written on the UI thread and read by the animation thread, hence volatile.
     */
    private volatile boolean destroyed;

	/** In the background the screen is let go; back in front it is kept on again. */
	@Override
	protected void onStop() {
		super.onStop();
		setScreenLock(false);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		setScreenLock(true);
	}

	/** Ends AnimationLoop, so no thread outlives its activity. */
	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}
	/**
	 * Computes Timer_End for the spin, then draws the frame bitmap and all 20 wheel cells inside
	 * the wheel band.
	 */
	public synchronized void DRAW_WHEELS(Canvas canvas) {
		passedTime = System.currentTimeMillis() - addTime;
		// After these two steps addTime equals the current time, so Timer_End is the whole seconds
		// left until endTime. For example, 3400 ms left gives 3 and 600 ms gives 0.
		addTime += passedTime;
		Timer_End = (endTime - addTime)/ 1000;
		//to convert ms (milliseconds) to seconds = 1000;
		
		canvas.drawBitmap(tv, 0, 44, new Paint());
		// Only y 60..240 shows, three 60 px rows. The clip is not restored, so everything drawn
		// later in this frame is limited to this band too.
		canvas.clipRect(0, 60, 320, 240);
		
		// With a wheel stopped, row 4 sits at y 0, fully above the band, so only rows 1-3 show.
		canvas.drawBitmap(ma[a1], xa0, wa0, new Paint());
		canvas.drawBitmap(ma[a2], xa1, wa1, new Paint());
		canvas.drawBitmap(ma[a3], xa2, wa2, new Paint());
		canvas.drawBitmap(ma[a4], xa3, wa3, new Paint());
		
		canvas.drawBitmap(mb[b1], xb0, wb0, new Paint());
		canvas.drawBitmap(mb[b2], xb1, wb1, new Paint());
		canvas.drawBitmap(mb[b3], xb2, wb2, new Paint());
		canvas.drawBitmap(mb[b4], xb3, wb3, new Paint());
		
		canvas.drawBitmap(mc[c1], 130, wc0, new Paint());
		canvas.drawBitmap(mc[c2], 130, wc1, new Paint());
		canvas.drawBitmap(mc[c3], 130, wc2, new Paint());
		canvas.drawBitmap(mc[c4], 130, wc3, new Paint());
		
		canvas.drawBitmap(md[d1], 191, wd0, new Paint());
		canvas.drawBitmap(md[d2], 191, wd1, new Paint());
		canvas.drawBitmap(md[d3], 191, wd2, new Paint());
		canvas.drawBitmap(md[d4], 191, wd3, new Paint());
		
		canvas.drawBitmap(me[e1], xe0, we0, new Paint());
		canvas.drawBitmap(me[e2], xe1, we1, new Paint());
		canvas.drawBitmap(me[e3], xe2, we2, new Paint());
		canvas.drawBitmap(me[e4], xe3, we3, new Paint());
		
	}
	/**
	 * Moves every unstopped wheel down 20 px a frame and refills each row with a random symbol as
	 * it wraps. It stops wheels 1-5 in turn as Timer_End drops below 6, 5, 4, 3 and 2 seconds, and
	 * the fifth stop calls END_OF_SPIN.
	 */
	public synchronized void WHEEL_SPINNING(Canvas canvas) {
		// Seeded with the time once per frame; every draw in this frame comes from that one
		// sequence.
		Random r = new Random(System.currentTimeMillis());  // pass the random time as seed
		
		// At 20 px per frame a row goes from 0 to 240 in 12 frames, so each row wraps every 12
		// frames.
		if (stop_wheel1==false){wa0+=20;}
		if (stop_wheel1==false){wa1+=20;}
		if (stop_wheel1==false){wa2+=20;}
		if (stop_wheel1==false){wa3+=20;}
		
		if (stop_wheel2==false){wb0+=20;}
		if (stop_wheel2==false){wb1+=20;}
		if (stop_wheel2==false){wb2+=20;}
		if (stop_wheel2==false){wb3+=20;}
		
		if (stop_wheel3==false){wc0+=20;}
		if (stop_wheel3==false){wc1+=20;}
		if (stop_wheel3==false){wc2+=20;}
		if (stop_wheel3==false){wc3+=20;}
		
		if (stop_wheel4==false){wd0+=20;}
		if (stop_wheel4==false){wd1+=20;}
		if (stop_wheel4==false){wd2+=20;}
		if (stop_wheel4==false){wd3+=20;}
		
		if (stop_wheel5==false){we0+=20;}
		if (stop_wheel5==false){we1+=20;}
		if (stop_wheel5==false){we2+=20;}
		if (stop_wheel5==false){we3+=20;}
		
		
		// Rows wrap to 0 rather than subtracting 240. Because all positions are multiples of 20
		// this keeps the four rows exactly 60 px apart. The new symbol enters at y 0, above the
		// visible band, so the change is never seen.
		if (wa0>=240) { 
			wa0=0;
			// nextInt(73)+1 gives 1..73; TEN_TO_ONE turns it into symbol 1-8, with no wild on this
			// wheel.
			a1 = r.nextInt(icon_total) + 1;
			TEN_TO_ONE(a1);   
			a1 = new_number_select;
		}
			
		if (wa1>=240) { 
			wa1 = 0;
			a2 = r.nextInt(icon_total) + 1;
			TEN_TO_ONE(a2);
			a2 = new_number_select;
		}
			
		if (wa2>=240) { 
			wa2=0;
			a3 = r.nextInt(icon_total) + 1;
			TEN_TO_ONE(a3);
			a3= new_number_select;
		}
			
		// Stops are tested only when row 4 wraps, the moment rows 1-3 sit at exactly 60, 120 and
		// 180, so a stopped wheel lines up with the band.
		if (wa3>=240) {
			wa3=0;
			a4 = r.nextInt(icon_total) + 1;
			TEN_TO_ONE(a4);     
			a4 = new_number_select;
			
			// A spin sets endTime 7000 ms ahead. Timer_End <= 5 first holds once under 6000 ms
			// remain, so wheel 1 stops at the first row-4 wrap after about 1 s.
			if (Timer_End<=5){
				PICK_THREE_NUMBER(icon_total);
				// The visible rows are replaced with three different symbols, which is the result
				// the paylines read.
				a1=three_a; a2=three_b; a3=three_c;	
				BONUS_SOUND_CHECK(a1,a2,a3);
				PLAY_BONUS_SOUNDS();
				PLAY_TRACK(1);
				stop_wheel1=true;
				}
			}
		
		if (wb0>=240){ 
			wb0=0;
			// 1..75 lets 74 and 75 through, which TEN_TO_ONE maps to the wild, so wheels 2-4 can
			// show it.
			b1 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(b1);
			b1 = new_number_select;
		}
			
		if (wb1>=240){ 
			wb1=0;
			b2 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(b2);
			b2 = new_number_select;
		}
			
		if (wb2>=240) {
			wb2=0;
			b3 = r.nextInt(icon_total_wild) + 1;
			TEN_TO_ONE(b3);
			b3 = new_number_select;
			
		}
			
		if (wb3>=240) {
			wb3=0;
			b4 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(b4);     
			b4 = new_number_select;
			// Wheel 2 stops once under 5000 ms remain, about a second after wheel 1.
			if (Timer_End<=4){
				PICK_THREE_NUMBER(icon_total_wild);
				b1=three_a; b2=three_b; b3=three_c;
				BONUS_SOUND_CHECK(b1,b2,b3);
				PLAY_BONUS_SOUNDS();
				PLAY_TRACK(2);
				stop_wheel2=true;	
			}
		}	
		if (wc0>=240){ 
			wc0=0;c1 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(c1);
			c1 = new_number_select;
			
		}
			
		if (wc1>=240){ 
			wc1=0;c2 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(c2);
			c2 = new_number_select;
		}
			
		if (wc2>=240){ 
			wc2=0;c3 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(c3);
			c3= new_number_select;
		}
			
		if (wc3>=240) {
			wc3=0;
			c4 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(c4);     
			c4 = new_number_select;
			// Wheel 3 stops once under 4000 ms remain.
			if (Timer_End<=3){
				stop_wheel3=true;
				PICK_THREE_NUMBER(icon_total_wild);
				c1=three_a; c2=three_b; c3=three_c;
				BONUS_SOUND_CHECK(c1,c2,c3);
				PLAY_BONUS_SOUNDS();
				PLAY_TRACK(3);
			}
		}	
		if (wd0>=240){ 
			wd0=0;d1 = r.nextInt(icon_total_wild) + 1;
			TEN_TO_ONE(d1);
			d1 = new_number_select;	
			
		}
			
		if (wd1>=240){ 
			wd1=0;d2 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(d2);
			d2 = new_number_select;
		}
			
		if (wd2>=240){ 
			wd2=0;d3 = r.nextInt(icon_total_wild) + 1; 
			TEN_TO_ONE(d3);     
			d3 = new_number_select;
		}
			
		if (wd3>=240) {
			wd3=0;d4 = r.nextInt(icon_total_wild) + 1;
			TEN_TO_ONE(d4);     
			d4 = new_number_select;
			// Wheel 4 stops once under 3000 ms remain.
			if (Timer_End<=2){
				stop_wheel4=true;
				PICK_THREE_NUMBER(icon_total_wild);
				d1=three_a; d2=three_b; d3=three_c;
				BONUS_SOUND_CHECK(d1,d2,d3);
				PLAY_BONUS_SOUNDS();
				PLAY_TRACK(4);
			}
		}
		if (we0>=240){ 
			we0=0;e1 = r.nextInt(icon_total) + 1; 
			TEN_TO_ONE(e1);
			e1 = new_number_select;
		}
			
		if (we1>=240){
			we1=0;e2 = r.nextInt(icon_total) + 1; 
			TEN_TO_ONE(e2);     
			e2 = new_number_select;
		}
			
		if (we2>=240){ 
			we2=0;e3 = r.nextInt(icon_total) + 1; 
			TEN_TO_ONE(e3);     
			e3 = new_number_select;
		}
			
		if (we3>=240) {
			we3=0;e4 = r.nextInt(icon_total) + 1; 
			TEN_TO_ONE(e4);     
			e4 = new_number_select;
			// Wheel 5 stops once under 2000 ms remain, and END_OF_SPIN sets its stop flag and
			// resolves the spin.
			if (Timer_End<=1){
				PLAY_TRACK(5);
				END_OF_SPIN(canvas);
			}
		}
		
	}
	
	/**
	 * Fills rows 1-3 of every wheel with three distinct symbols each. Wheels 1 and 5 draw from the
	 * range without the wild, wheels 2-4 from the range with it.
	 */
	public void ROLL_DICE(int temp_number) {
	 
	  
		PICK_THREE_NUMBER(icon_total);
		a1=three_a; a2=three_b; a3=three_c;
		
		PICK_THREE_NUMBER(icon_total_wild);
		b1=three_a; b2=three_b; b3=three_c;
		
		PICK_THREE_NUMBER(icon_total_wild);
		c1=three_a; c2=three_b; c3=three_c;
		
		PICK_THREE_NUMBER(icon_total_wild);
		d1=three_a; d2=three_b; d3=three_c;
		
		PICK_THREE_NUMBER(icon_total);
		e1=three_a; e2=three_b; e3=three_c;
	
	}
	
	/**
	 * Turns a draw into a symbol by ranges of ten: 37 gives 4, 72 gives 8 (bonus) and 75 gives 9
	 * (wild). Symbols 1-7 thus get ten chances each and the bonus three, and a value in no range
	 * leaves new_number_select unchanged.
	 */
	public void TEN_TO_ONE(int dice_number) {
		
		if (dice_number>0 && dice_number<=10){
			new_number_select=1;
		}
		if (dice_number>=11 && dice_number<=20){
			new_number_select=2;
		}
		if (dice_number>=21 && dice_number<=30){
			new_number_select=3;
		}
		if (dice_number>=31 && dice_number<=40){
			new_number_select=4;
		}
		if (dice_number>=41 && dice_number<=50){
			new_number_select=5;
		}
		if (dice_number>=51 && dice_number<=60){
			new_number_select=6;
		}
		if (dice_number>=61 && dice_number<=70){
			new_number_select=7;
		}
		if (dice_number>=71 && dice_number<=73){
			new_number_select=8;
		}
	
		if (dice_number>=74 && dice_number<=76){
			new_number_select=9;
		}
		if (dice_number>=91 && dice_number<=100){
			new_number_select=10;
		}
		if (dice_number>=101 && dice_number<=110){
			new_number_select=11;
		}
		if (dice_number>=111 && dice_number<=120){
			new_number_select=12;
		}
		if (dice_number>=121 && dice_number<=130){
			new_number_select=13;
		}
		if (dice_number>=131 && dice_number<=140){
			new_number_select=14;
		}
			
	}
	
	/**
	 * Colour codes: 1 red, 2 yellow, 3 green, 4 blue, 5 white, 6 cyan, 7 dark gray, 8 transparent.
	 * Align codes: 1 left, 2 centre, 3 right. The settings stay on the shared paint for later
	 * draws.
	 */
	public void TEXT(Canvas canvas,String anything_text, int screen_x, int screen_y, int align,int any_color,int size)
	{
	
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(2);
			paint.setTextSize(size);
			if (any_color==1){paint.setColor(Color.RED);}
			if (any_color==2){paint.setColor(Color.YELLOW);}
			if (any_color==3){paint.setColor(Color.GREEN);}
			if (any_color==4){paint.setColor(Color.BLUE);}
			if (any_color==5){paint.setColor(Color.WHITE);}
			if (any_color==6){paint.setColor(Color.CYAN);}
			if (any_color==7){paint.setColor(Color.DKGRAY);}
			if (any_color==8){paint.setColor(Color.TRANSPARENT);}
			
	        if (align==1){paint.setTextAlign(Paint.Align.LEFT);}
	        if (align==2){paint.setTextAlign(Paint.Align.CENTER);}
	        if (align==3){paint.setTextAlign(Paint.Align.RIGHT);}
	        canvas.drawText(anything_text, screen_x, screen_y, paint);
	        
	}
	
	/**
	 * Draws with whatever the shared paint holds at the time.
	 */
	public void OBJ(Canvas canvas,String anyb, int any_x, int any_y,boolean visible)
	{
		if(visible) {
			canvas.drawText(anyb, any_x, any_y, paint);
		}
	}
	
	/**
	 * Draws the text only on every flashing_time-th call. The count is kept in
	 * flash_count, which all calls share.
	 */
	public void OBJ_FLASH(Canvas canvas,String anyb, int flashing_x, int flashing_y, int flashing_time)
	{
		flash_count++;
		if(flash_count >= flashing_time) {
         OBJ(canvas,anyb,flashing_x,flashing_y,true);
         flash_count = 0;
		}
	}

	/**
	 * Draws everything outside the wheel band: credits, the LINES/BETS/COINS/WINNER boxes, the six
	 * button images with labels, SPIN, the free-spin count, the lite countdown and the two
	 * highlights. Paint settings are set again before each group because TEXT leaves its own
	 * behind.
	 */
	public void DRAW_FRAME_LAYOUT(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2); 
        paint.setTextSize(20); 
        paint.setColor(Color.RED);
        paint.setTextAlign(Paint.Align.CENTER);
        
        TEXT(canvas,"C R E D I T S" ,160,20,2,3,20);
        TEXT(canvas,String.valueOf(credits) ,160,40,2,2,20);
        
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2); 
        paint.setTextSize(20); 
        paint.setColor(Color.RED);
        paint.setTextAlign(Paint.Align.CENTER);
        
        TEXT(canvas,"LINES",30,310,2,3,16);
        TEXT(canvas,"BETS",95,310,2,3,16);
        TEXT(canvas,"COINS",160,310,2,3,16);
        TEXT(canvas,"PLAYED",160,330,2,3,16);
        TEXT(canvas,"WINNER",260,310,2,3,16);
        TEXT(canvas,"PAID",260,330,2,3,16);
        
        // Current lines, coins per line, their product and the last spin's total win.
        TEXT(canvas,String.valueOf(play_lines),30,285,2,1,25);
        TEXT(canvas,String.valueOf(play_bets),95,285,2,1,25);
        TEXT(canvas,String.valueOf(total_bets),160,285,2,1,25);
        
        TEXT(canvas,String.valueOf(total_wins),260,285,2,1,25);
        
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setColor(Color.LTGRAY);
	    
	    canvas.drawRect(4, 260, 60, 334, paint); 
	    canvas.drawRect(68, 260, 124, 334, paint);
	    canvas.drawRect(132, 260, 190, 334, paint);
	    canvas.drawRect(198, 260, 315, 334, paint);
	    
	    canvas.drawRect(4, 290, 60, 334, paint); 
	    canvas.drawRect(68, 290, 124, 334, paint);
	    canvas.drawRect(132, 290, 190, 334, paint);
	    canvas.drawRect(198, 290, 315, 334, paint);
	    
	    paint.setStyle(Paint.Style.FILL_AND_STROKE);
	    paint.setStrokeWidth(2); 
		paint.setTextSize(20); 
		paint.setColor(Color.RED);
		paint.setTextAlign(Paint.Align.CENTER);
		    

		
	    // Button images at y 342 and 418 sit over the hit boxes at y 340..385 and 420..480.
	    canvas.drawBitmap(gray_button, 0, 342, new Paint());
	    canvas.drawBitmap(gray_button, 64, 342, new Paint());
	    canvas.drawBitmap(gray_button, 128, 342, new Paint());
		canvas.drawBitmap(spin128x128, 192, 340, new Paint());
		
		paint.setColor(Color.CYAN);
	    paint.setStrokeWidth(0); 
	    paint.setTextSize(18);
	    canvas.drawText("BLUEFIN GAMES SLOT 25", 94 , 411, paint);
		
		paint.setStrokeWidth(2); 
		paint.setTextSize(20); 
		paint.setColor(Color.BLACK);
		canvas.drawText("LINE", 32 , 366, paint);
		canvas.drawText("BET", 92 , 366, paint);
		canvas.drawText("GAME", 160 , 366, paint);
		canvas.drawText("+", 32 , 384, paint);
		canvas.drawText("+", 92 , 384, paint);
		canvas.drawText("MENU", 160 , 384, paint);
		
		canvas.drawBitmap(gray_button, 0, 418, new Paint());
	    canvas.drawBitmap(gray_button, 64, 418, new Paint());
	    canvas.drawBitmap(gray_button, 128, 418, new Paint());
		canvas.drawText("LINE", 32 , 440, paint);
		canvas.drawText("BET", 92 , 440, paint);
		canvas.drawText("MAX", 160 , 440, paint);
		canvas.drawText("-", 32 , 460, paint);
		canvas.drawText("-", 92 , 460, paint);
		canvas.drawText("BET", 160 , 460, paint);
		
		paint.setTextSize(30); 
		canvas.drawText("SPIN", 256 , 420, paint);
		paint.setColor(Color.CYAN);
		// total_free_spin counts spins still owed, so the free spin in progress is no longer
		// included.
		if (more_spin){canvas.drawText(total_free_spin+" FREE", 256 , 380, paint);}
		paint.setTextSize(20); 
		
		if (demo_version){
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(2); 
			paint.setTextSize(30); 
			paint.setColor(Color.RED);
			paint.setTextAlign(Paint.Align.CENTER);
			// Shows the value GAME_TIMER left at the end of the previous frame, held at 0 for
			// display.
			if (BTimer_End<=0){BTimer_End=0;}
			canvas.drawText(String.valueOf(BTimer_End), 256 , 455, paint);
			}
		
		
		
		HIGH_LIGHT_SPIN(canvas);

		HIGH_LIGHT_MAX_BET(canvas);
			
	}

	/**
	 * Like every game button, it is refused while a spin runs or the free-spin notice is up, and
	 * it only raises a flag that UPDATE_BUTTONS applies in this frame.
	 */
	public void BUTTON_PLUS_LINES() {
		if (touch) {
			if (markx>line_p_x1 && markx<line_p_x2 ) {
				if (marky>line_p_y1 && marky<line_p_y2 ) {
					if (spinning==false){
						if (free_spin_1==false){
							button_plus_lines=true;
						}
					}
				}
			}	
		}
	}
	
	public void BUTTON_PLUS_BETS() {
		if (touch) {
			if (markx>line_p_x3 && markx<line_p_x4 ) {
				if (marky>line_p_y1 && marky<line_p_y2 ) {
					if (spinning==false){
						if (free_spin_1==false){
							button_plus_bets=true;
						}
					}	
				}
			}	
		}
	}

	/**
	 * Sets game_help, so the next frame shows the menu. RESET_ALL_FLAGS clears this tap first, so
	 * it is not read again as a menu choice.
	 */
	public void BUTTON_GAME_MENU() {
		if (touch) {
			if (markx>line_p_x5 && markx<line_p_x6 ) {
				if (marky>line_p_y1 && marky<line_p_y2 ) {
					if (spinning==false){
						if (free_spin_1==false){
							game_help=true;
						}
					}
				}
			}	
		}
	}

	public void BUTTON_MINUS_LINES() {
		if (touch) {
			if (markx>line_b_x1 && markx<line_b_x2 ) {
				if (marky>line_b_y1 && marky<line_b_y2 ) {
					if (spinning==false){
						if (free_spin_1==false){
							button_minus_lines=true;
						}
					}
				}
			}	
		}
	}
	
	public void BUTTON_MINUS_BETS() {
		if (touch) {
			if (markx>line_b_x3 && markx<line_b_x4 ) {
				if (marky>line_b_y1 && marky<line_b_y2 ) {
					if (spinning==false){
						if (free_spin_1==false){
							button_minus_bets=true;
						}
					}	
				}
			}	
		}
	}

	/**
	 * Raises both max flags; RESET_ALL_FLAGS turns the pair into high_light_max_bets for the next
	 * frame.
	 */
	public void BUTTON_BET_MAX() {
		if (touch) {
			if (markx>line_b_x5 && markx<line_b_x6 ) {
				if (marky>line_b_y1 && marky<line_b_y2 ) {
					if (spinning==false){
						if (free_spin_1==false){
							button_max_lines=true;
							button_max_bets=true;
						}
					}
				}
			}	
		}
	}
	
/**
 * Ends a spin in the frame wheel 5 stops. It fills wheel 5, counts bonus icons, plays bonus
 * sounds, unlocks the buttons and scores all paylines.
 */
public void END_OF_SPIN(Canvas canvas) {
		
		bonus_startTime = System.currentTimeMillis();
		// The next free spin may start 3000 ms after this point.
		bonus_endTime = System.currentTimeMillis()+ 3000;
		// TOTAL_FREE_SPIN sets bonus_addTime to the current time on each call, so this starting
		// value is replaced at the next frame.
		bonus_addTime = startTime;
		stop_wheel5=true;

		PICK_THREE_NUMBER(icon_total);
		e1=three_a; e2=three_b; e3=three_c;
		// CHECK_BONUS has to run before PLAY_BONUS_SOUNDS, which reads bonus_count. Both must come
		// before SET_UP_THE_LINES, because CHECK_WINNER sets bonus_count back to 0.
		CHECK_BONUS();
		BONUS_SOUND_CHECK(e1,e2,e3);
		PLAY_BONUS_SOUNDS();
		// Clearing spinning unlocks the buttons and lets MARK_THE_WINNING_LINES draw again.
		spinning=false;
		timer_speed=50;
		SET_UP_THE_LINES(canvas);
			
}

	
/**
 * Codes: 1 the bonus fanfare, 2 the bonus jingle, 3 and 4 two further effects. Each plays once at
 * full volume and normal rate, and this method does not check sound_on.
 */
public void PLAY_SOUND(int sound_track) { 
	switch (sound_track) {
	 
	 case 1:
		 _soundPool.play(_booms, 1.0f, 1.0f, 0, 0, 1f);
	 break;
	 
	 case 2:
		 _soundPool.play(_wa1, 1.0f, 1.0f, 0, 0, 1f);
	 break;
	 
	 case 3:
		 _soundPool.play(_firecracker1, 1.0f, 1.0f, 0, 0, 1f);
	 break;
	 
	 case 4:
		 _soundPool.play(_click, 1.0f, 1.0f, 0, 0, 1f);
	 break;
	 } 

}
/**
 * The bonus jingle plays when any of the three cells just checked showed the bonus icon. The
 * fanfare and bonus_type_1 need 3 or more icons counted by CHECK_BONUS. The sounds play only while
 * sound is on; bonus_type_1 is set whatever the sound.
 */
public void PLAY_BONUS_SOUNDS() { 
	if (bonus_count>=3){
		bonus_type_1=true;
	}
	if (sound_on){
		if (bonus_sound_check==true){
			PLAY_SOUND(2);
			RESET_BONUS_SOUND_FLAG();
		}
		if (bonus_count>=3){
			PLAY_SOUND(1);
			RESET_BONUS_SOUND_FLAG();
		}	
	}
}

/**
 * Only ever sets the flag; PLAY_BONUS_SOUNDS clears it after it has played the jingle.
 */
public void BONUS_SOUND_CHECK(int pass1, int pass2, int pass3) {
	if (pass1==bonus_number){
		bonus_sound_check=true;
	}
	if (pass2==bonus_number){
		bonus_sound_check=true;
	}
	if (pass3==bonus_number){
		bonus_sound_check=true;
	}	
}

public void START_UP() {
	bonus_sound_check=false;
	bonus_sound_check_count=0;
	
}
public void RESET_BONUS_SOUND_FLAG() {
	bonus_sound_check=false;
	
}
	
/**
 * Scores one payline. pass1..pass5 are the line's cells on wheels 1-5 and pass6 the line number,
 * and the result goes to line_wins, type_wins and the win_select arrays.
 */
public void CHECK_WINNER(Canvas canvas, int pass1, int pass2, int pass3, int pass4, int pass5, int pass6) { 
	win_counts++;
	// Zeroing bonus_count here is why the bonus sound and flag must be handled before the lines
	// are scored.
	bonus_count=0;
	wild_count=0;
	wild_hit=false;
	CHECK_WILDS(pass1, pass2, pass3,pass4,pass5);
	
	win_table1[1]=pass1;
	win_table1[2]=pass2;
	win_table1[3]=pass3;
	win_table1[4]=pass4;
	win_table1[5]=pass5;
	
	
	win_table2[1]=0;
	win_table2[2]=0;
	win_table2[3]=0;
	win_table2[4]=0;
	win_table2[5]=0;

	line_wins[pass6]=0;
	// The wheel-1 symbol picks the payout row; wheel 1 never shows a wild, so it is always a real
	// symbol.
	type_wins[pass6]=pass1;
	
	// Without a wild the count is the run of equal symbols from the left. Each later test
	// overrides the earlier one, so (4,4,4,2,4) stops at 3.
	if (wild_hit==false){
		if (pass1==pass2) {
				line_wins[pass6]=0;
		}
		if (pass1==pass2 && pass2==pass3) {
				line_wins[pass6]=3;
		}
		if (pass1==pass2 && pass2==pass3 && pass3==pass4) {
				line_wins[pass6]=4;
		}
		if (pass1==pass2 && pass2==pass3 && pass3==pass4 && pass4==pass5) { 
			line_wins[pass6]=5;
		}
		
	}
	
	
	// With a wild on the line, listed patterns let 9 stand in on wheels 2-4. For example,
	// (3,9,3,9,3) passes the 3, 4 and 5 tests in turn and ends at 5.
	if (wild_hit){
		if (pass2==wild_number && pass3==wild_number 
				|| pass2==wild_number && pass1==pass3
				|| pass1==pass2 && pass2==pass3
				|| pass1==pass2 && pass3==wild_number
				) {
			line_wins[pass6]=3;
		}
		if (pass2==wild_number && pass3==wild_number && pass4==wild_number
				|| pass1==pass2 && pass3==wild_number && pass4==wild_number
				|| pass1==pass3 && pass2==wild_number && pass4==wild_number
				|| pass1==pass4 && pass2==wild_number && pass3==wild_number
				|| pass1==pass2 && pass2==pass3 && pass4==wild_number
				|| pass1==pass2 && pass3==wild_number && pass2==pass4
				|| pass1==pass3 && pass2==wild_number && pass3==pass4
				|| pass1==pass2 && pass2==pass3 && pass3==pass4
				) {
			line_wins[pass6]=4;
		}
		if (pass2==wild_number && pass3==wild_number && pass4==wild_number && pass1==pass5
				|| pass1==pass2 && pass3==wild_number && pass4==wild_number && pass1==pass5
				|| pass1==pass3 && pass2==wild_number && pass4==wild_number && pass1==pass5
				|| pass1==pass4 && pass2==wild_number && pass3==wild_number && pass1==pass5
				|| pass1==pass2 && pass2==pass3 && pass4==wild_number && pass1==pass5
				|| pass1==pass2 && pass3==wild_number && pass2==pass4 && pass1==pass5
				|| pass1==pass3 && pass2==wild_number && pass3==pass4 && pass1==pass5
				|| pass1==pass2 && pass2==pass3 && pass3==pass4 && pass4==pass5
				) {
			line_wins[pass6]=5;
		}
		
	}
	
	wild_count++;
	
	// SET_UP_THE_LINES resets win_counts and scores lines in order 1..25, so win_counts equals
	// pass6 here and win_select index i is line i.
	win_select_1[win_counts]=win_counts;
	win_select_2[win_counts]=line_wins[pass6];
	win_select_3[win_counts]=type_wins[pass6];
	
	HIGH_LIGHT_WINNER_WHEEL(canvas,pass1,pass2,pass3,pass4,pass5);
	
}

public void HIGH_LIGHT_WINNER(Canvas canvas,int hl1,int hl2,int hl3,int hl4,int hl5) { 
	if (hl1==a1){
		left = 6; 
		top = wa1;
		right = left+60; 
		bottom = top+60;
		canvas.drawRect(new RectF(left, top, right, bottom), high_light_yellow);
	}
		 
}

/**
 * Redraws, with the high_light paint, each visible cell whose symbol equals the line's symbol for
 * that wheel; it draws only in the frame the spin ends.
 */
public void HIGH_LIGHT_WINNER_WHEEL(Canvas canvas,int h1,int h2,int h3,int h4,int h5) { 
	if (a1==h1){canvas.drawBitmap(ma[a1], xa0, wa0, high_light);}
	if (a2==h1){canvas.drawBitmap(ma[a2], xa1, wa1, high_light);}
	if (a3==h1){canvas.drawBitmap(ma[a3], xa2, wa2, high_light);}
	
	if (b1==h2){canvas.drawBitmap(mb[b1], xb0, wb0, high_light);}
	if (b2==h2){canvas.drawBitmap(mb[b2], xb1, wb1, high_light);}
	if (b3==h2){canvas.drawBitmap(mb[b3], xb2, wb2, high_light);}
	
	if (c1==h3){canvas.drawBitmap(mc[c1], 130, wc0, high_light);}
	if (c2==h3){canvas.drawBitmap(mc[c2], 130, wc1, high_light);}
	if (c3==h3){canvas.drawBitmap(mc[c3], 130, wc2, high_light);}
	
	if (d1==h4){canvas.drawBitmap(md[d1], 191, wd0, high_light);}
	if (d2==h4){canvas.drawBitmap(md[d2], 191, wd1, high_light);}
	if (d3==h4){canvas.drawBitmap(md[d3], 191, wd2, high_light);}

	if (e1==h5){canvas.drawBitmap(me[e1], xe0, we0, high_light);}
	if (e2==h5){canvas.drawBitmap(me[e2], xe1, we1, high_light);}
	if (e3==h5){canvas.drawBitmap(me[e3], xe2, we2, high_light);}
	
}

/**
 * Shows the title. In lite mode it shows a countdown and starts a timed session on a tap once the
 * pause has run out.
 */
public void GAME_TITLE(Canvas canvas) { 
	
	paint.setStyle(Paint.Style.FILL_AND_STROKE);
	paint.setStrokeWidth(2); 
	paint.setTextSize(30);
	paint.setColor(Color.GREEN);
	paint.setTextAlign(Paint.Align.CENTER);
	canvas.drawText("Bluefin Games", 160, 70, paint);
	
	canvas.drawText("SLOT 25", 160, 110, paint);
	canvas.drawText("Written", 160, 150, paint);
	
	canvas.drawText("By", 160, 190, paint);
	
	canvas.drawText("Alex Morgan", 160, 230, paint);
	canvas.drawText("&", 160, 270, paint);
	canvas.drawText("Sam Porter", 160, 310, paint);
	
	canvas.drawText("\u00A9opy \u00AEight, 2010 ", 160, 350, paint);
	
	paint.setTextSize(16); 
	paint.setColor(Color.RED);
	
	// Outside lite mode any tap starts the game, and the tap stays set for the game screen in the
	// same frame.
	if (demo_version==false){
		if (touch){
			game_title = false;
			game_running = true;
		}	
	}
	
	if (demo_version){
		
		canvas.drawText(String.valueOf("LITE VERSION, LAST ABOUT A MINUTES"), 160, 400, paint); 
		
		paint.setTextSize(16);
		paint.setColor(Color.YELLOW);
		
		// pause before the lite version may be played again
		CpassedTime = System.currentTimeMillis() - CaddTime;
		CaddTime += CpassedTime;
		// Same two-step trick as in DRAW_WHEELS: CaddTime ends at the current time, so 4300 ms
		// left gives 4.
		CTimer_End = (CendTime - CaddTime)/ 1000;
		
		canvas.drawText(String.valueOf(CTimer_End+" SECOND PAUSE !!!"), 160, 420, paint);
		// Integer division truncates, so the start tap is accepted once under 1000 ms of pause
		// remain.
		if (CTimer_End<=0) {
			if (touch){
				game_title = false;
				game_running = true;
			
				// The session ends when GAME_TIMER sees fewer than 1000 ms of demo_time left.
				BstartTime = System.currentTimeMillis();
				BendTime = System.currentTimeMillis()+demo_time;
				touch=false;
			}	
		}
		// A tap during the pause is dropped, not kept until the pause runs out.
		touch=false;
	}

}
/**
 * Draws a text-only menu, and any tap returns to the game.
 */
public void GAME_HELP(Canvas canvas) { 
	
	TEXT(canvas,"MENU",160,40,2,3,20);
	TEXT(canvas,"SOUND ON/OFF",160,100,2,3,20);
	TEXT(canvas,"WINNING TABLE",160,160,2,3,20);
	TEXT(canvas,"RETURN TO GAME",160,240,2,3,20);
	TEXT(canvas,"EXIT GAME",160,320,2,1,20);
	
	if (touch){
				game_help = false;
				game_running = true;
	}

}

/**
 * Lists index, count and symbol of win_select rows 1..25, 15 px apart.
 */
public void DISPLAY_WINNER_NUMBER(Canvas canvas) { 
	for (int iii=1; iii<26; iii++)
	{
		paint.setColor(Color.YELLOW);
		paint.setStrokeWidth(2);
		paint.setTextSize(15);
		canvas.drawText(String.valueOf(win_select_1[iii]), 100,(iii*15+60),paint);
		canvas.drawText(String.valueOf(win_select_2[iii]), 160,(iii*15+60),paint);
		canvas.drawText(String.valueOf(win_select_3[iii]), 200,(iii*15+60),paint);
	}
	
	
}

public void test_text(Canvas canvas) { 
	
	canvas.drawText(String.valueOf(line_wins[1]), 10,20,paint);
	canvas.drawText(String.valueOf(line_wins[2]), 30,20,paint);
	canvas.drawText(String.valueOf(line_wins[3]), 50,20,paint);
	canvas.drawText(String.valueOf(line_wins[4]), 70,20,paint);
	canvas.drawText(String.valueOf(line_wins[5]), 90,20,paint);
	canvas.drawText(String.valueOf(line_wins[6]), 110,20,paint);
	canvas.drawText(String.valueOf(line_wins[7]), 130,20,paint);
	canvas.drawText(String.valueOf(line_wins[8]), 150,20,paint);
	canvas.drawText(String.valueOf(line_wins[9]), 170,20,paint);
	canvas.drawText(String.valueOf(line_wins[10]), 190,20,paint);
	canvas.drawText(String.valueOf(line_wins[11]), 210,20,paint);
	canvas.drawText(String.valueOf(line_wins[12]), 230,20,paint);
	canvas.drawText(String.valueOf(line_wins[13]), 250,20,paint);
	canvas.drawText(String.valueOf(wild_hit), 280,20,paint);
	
	canvas.drawText(String.valueOf(line_wins[14]), 10,40,paint);
	canvas.drawText(String.valueOf(line_wins[15]), 30,40,paint);
	canvas.drawText(String.valueOf(line_wins[16]), 50,40,paint);
	canvas.drawText(String.valueOf(line_wins[17]), 70,40,paint);
	canvas.drawText(String.valueOf(line_wins[18]), 90,40,paint);
	canvas.drawText(String.valueOf(line_wins[19]), 110,40,paint);
	canvas.drawText(String.valueOf(line_wins[20]), 130,40,paint);
	canvas.drawText(String.valueOf(line_wins[21]), 150,40,paint);
	canvas.drawText(String.valueOf(line_wins[22]), 170,40,paint);
	canvas.drawText(String.valueOf(line_wins[23]), 190,40,paint);
	canvas.drawText(String.valueOf(line_wins[24]), 210,40,paint);
	canvas.drawText(String.valueOf(line_wins[25]), 230,40,paint);
	
	canvas.drawText(String.valueOf(three_a), 260,40,paint);
	canvas.drawText(String.valueOf(three_b), 280,40,paint);
	canvas.drawText(String.valueOf(three_c), 300,40,paint);
}

/**
 * Draws a crosshair through the last touch point.
 */
public void DRAW_CROSS(Canvas canvas) {
	 		paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(0); 
			paint.setTextSize(10);
			paint.setColor(Color.GREEN);
			canvas.drawLine(0, marky, 320, marky, paint); 
			canvas.drawLine(markx, 0, markx, 480, paint); 
	 
}

/**
 * Clears the one-frame button flags and consumes the tap. doDraw calls this after the buttons have
 * been applied. A MAX BET tap is kept in high_light_max_bets, which the next frame's layout draws.
 */
public void RESET_ALL_FLAGS() {
	high_light_max_bets=button_max_bets && button_max_lines;
	button_minus_lines=false;
	button_plus_lines=false;
	button_max_lines=false;
	
	button_minus_bets=false;
	button_plus_bets=false;
	button_max_bets=false;
	
	button_spin=false;
	
	touch = false;
}

public void RESET_WINNING_LINES() {
	for (int ii=0; ii<=25; ii++)
	{
		line_wins[ii]=0;
	}
}

/**
 * Only BUTTON_SPIN acts at once; the others raise flags for UPDATE_BUTTONS.
 */
public void ALL_BUTTONS() {
	BUTTON_PLUS_LINES();
	BUTTON_PLUS_BETS();
	BUTTON_GAME_MENU();
	BUTTON_MINUS_LINES();
	BUTTON_MINUS_BETS();
	BUTTON_BET_MAX();
	BUTTON_SPIN();
}

public void UPDATE_BUTTONS() {
	if (touch){ 
		if (button_minus_lines){
			play_lines--;
			if (play_lines<=0){
				play_lines=0;
			}
			// Marks the new last line so MARK_THE_WINNING_LINES draws it.
			win_select_2[play_lines]=1;
		}	
	}
	
	if (touch){ 
		if (button_plus_lines){
			play_lines++;
			// Marking happens before the clamp: at 25 a press marks index 26, which the arrays
			// hold, then falls back to 25.
			win_select_2[play_lines]=1;
			if (play_lines>=25){
				play_lines=25;
			}
		}	
	}
	
	if (touch){ 
		if (button_max_lines){
			play_lines=25;
		}	
	}
	
	if (touch){ 
		if (button_minus_bets){
			play_bets--;
			if (play_bets<=0){
				play_bets=0;
			}
		}	
	}
	
	if (touch){ 
		if (button_plus_bets){
			play_bets++;
			if (play_bets>=10){
				play_bets=10;
			}
		}	
	}
	
	if (touch){ 
		if (button_max_bets){
			// MAX BET sets 25 lines at 10 coins, 250 a spin, and marks every line for display.
			play_bets=10;
			for (int mmm=1; mmm<=25; mmm++)
			{
				win_select_2[mmm]=1;
			}
		}	
	}
	
	// For example, 5 lines at 3 coins gives 15, the amount the next spin costs.
	total_bets=play_lines*play_bets;
	
}

/**
 * Draws the path of each played line whose win_select_2 is positive: after a spin that means a
 * paying line (count 3-5), before any spin a line marked by the buttons. Nothing is drawn while
 * spinning.
 */
public void MARK_THE_WINNING_LINES(Canvas canvas) { //update lines
	if (spinning==false){
		if (win_select_2[1]>0 && play_lines>=1){DRAW_THE_WINNING_LINES
		  (canvas,1,4,7,10,13,10,1);}
		if (win_select_2[2]>0 && play_lines>=2)
		{DRAW_THE_WINNING_LINES(canvas,2,5,8,11,14,14,2);}
		if (win_select_2[3]>0 && play_lines>=3)
		{DRAW_THE_WINNING_LINES(canvas,3,6,9,12,15,18,3);}
		if (win_select_2[4]>0 && play_lines>=4)
		{DRAW_THE_WINNING_LINES(canvas,1,5,9,11,13,22,4);}
		if (win_select_2[5]>0 && play_lines>=5)
		{DRAW_THE_WINNING_LINES(canvas,3,5,7,11,15,26,5);}
		if (win_select_2[6]>0 && play_lines>=6)
		{DRAW_THE_WINNING_LINES(canvas,1,4,8,12,15,30,6);}
		if (win_select_2[7]>0 && play_lines>=7)
		{DRAW_THE_WINNING_LINES(canvas,3,6,8,10,13,10,7);}
		if (win_select_2[8]>0 && play_lines>=8)
		{DRAW_THE_WINNING_LINES(canvas,2,4,7,10,14,14,1);}
		if (win_select_2[9]>0 && play_lines>=9)
		{DRAW_THE_WINNING_LINES(canvas,2,6,9,12,14,18,2);}
		if (win_select_2[10]>0 && play_lines>=10)
		{DRAW_THE_WINNING_LINES(canvas,1,4,8,10,13,22,3);}
		if (win_select_2[11]>0 && play_lines>=11)
		{DRAW_THE_WINNING_LINES(canvas,3,6,8,12,15,26,4);}
		if (win_select_2[12]>0 && play_lines>=12)
		{DRAW_THE_WINNING_LINES(canvas,2,5,7,11,14,30,5);}
		if (win_select_2[13]>0 && play_lines>=13)
		{DRAW_THE_WINNING_LINES(canvas,2,5,9,11,14,10,6);}
		if (win_select_2[14]>0 && play_lines>=14)
		{DRAW_THE_WINNING_LINES(canvas,1,5,7,11,13,14,7);}
		if (win_select_2[15]>0 && play_lines>=15)
		{DRAW_THE_WINNING_LINES(canvas,3,5,9,11,15,18,1);}
		if (win_select_2[16]>0 && play_lines>=16)
		{DRAW_THE_WINNING_LINES(canvas,2,4,8,12,14,22,2);}
		if (win_select_2[17]>0 && play_lines>=17)
		{DRAW_THE_WINNING_LINES(canvas,2,6,8,10,14,26,3);}
		if (win_select_2[18]>0 && play_lines>=18)
		{DRAW_THE_WINNING_LINES(canvas,3,5,8,11,15,30,4);}
		if (win_select_2[19]>0 && play_lines>=19)
		{DRAW_THE_WINNING_LINES(canvas,1,5,8,11,13,10,5);}
		if (win_select_2[20]>0 && play_lines>=20)
		{DRAW_THE_WINNING_LINES(canvas,3,4,9,10,15,14,6);}
		if (win_select_2[21]>0 && play_lines>=21)
		{DRAW_THE_WINNING_LINES(canvas,1,6,7,12,13,18,7);}
		if (win_select_2[22]>0 && play_lines>=22)
		{DRAW_THE_WINNING_LINES(canvas,3,4,7,10,15,22,1);}
		if (win_select_2[23]>0 && play_lines>=23)
		{DRAW_THE_WINNING_LINES(canvas,1,6,9,12,13,26,2);}
		if (win_select_2[24]>0 && play_lines>=24)
		{DRAW_THE_WINNING_LINES(canvas,1,4,9,10,13,30,3);}
		if (win_select_2[25]>0 && play_lines>=25)
		{DRAW_THE_WINNING_LINES(canvas,3,6,7,12,15,10,4);}
	}
	
}

/**
 * ln1..ln5 are marker indices for wheels 1-5, ln6 is a y offset and ln7 a colour code. Offsets of
 * 10 to 30 px in steps of 4 keep lines that share cells apart.
 */
public void DRAW_THE_WINNING_LINES(Canvas canvas, int ln1,int ln2,int ln3,int ln4,int ln5,int ln6,int ln7) {
	paint.setColor(Color.BLUE);
	
	paint.setStrokeWidth(3); 
	paint.setTextSize(15); 
	if (ln7==1){paint.setColor(Color.CYAN);}
	if (ln7==2){paint.setColor(Color.RED);}
	if (ln7==3){paint.setColor(Color.YELLOW);}
	if (ln7==4){paint.setColor(Color.GREEN);}
	if (ln7==5){paint.setColor(Color.LTGRAY);}
	if (ln7==6){paint.setColor(Color.MAGENTA);}
	if (ln7==7){paint.setColor(Color.YELLOW);}
	if (ln7==8){paint.setColor(Color.DKGRAY);}
	
	// Four segments join the five anchor points left to right.
	canvas.drawLine(mark_line_x[ln1], mark_line_y[ln1]+ln6, mark_line_x[ln2], mark_line_y[ln2]+ln6, paint);
	
	canvas.drawLine(mark_line_x[ln2], mark_line_y[ln2]+ln6, mark_line_x[ln3], mark_line_y[ln3]+ln6, paint);
	canvas.drawLine(mark_line_x[ln3], mark_line_y[ln3]+ln6, mark_line_x[ln4], mark_line_y[ln4]+ln6, paint);
	canvas.drawLine(mark_line_x[ln4], mark_line_y[ln4]+ln6, mark_line_x[ln5], mark_line_y[ln5]+ln6, paint);
}


/**
 * Sums over the played lines only, so lines above play_lines are scored but never paid. For
 * example, at 2 coins a line with four of symbol 3 adds wa[3][4] * 2 = 400.
 */
public void ADD_CREDITS() {

	for (int fff=1; fff<=play_lines; fff++)
	{
		// A line with no win has count 0, and column 0 of wa is 0, so it adds nothing.
		winner_paid = wa[win_select_3[fff]][win_select_2[fff]]*play_bets;
		total_wins = total_wins + winner_paid;
	}
	
	credits+=total_wins;

}

/**
 * Starts a spin once BUTTON_SPIN or TOTAL_FREE_SPIN has set spinning. It releases the wheels,
 * clears last spin's results and charges the stake.
 */
public void SPIN_GO() {
		if (spinning){
			
			stop_wheel1=false;
			stop_wheel2=false;
			stop_wheel3=false;
			stop_wheel4=false;
			stop_wheel5=false;
			
			timer_speed=5;
			bonus_count = 0;
			wild_count = 0;
			one_of_a_kind=false;
			
			PICK_THREE_NUMBER(icon_total);
			
			total_wins=0;
			RESET_WINNING_LINES();
			
			startTime = System.currentTimeMillis();
			// Seven seconds ahead. The stop thresholds in WHEEL_SPINNING fall between 1 and 5 s
			// into the spin, each wheel stopping at its next row-4 wrap.
			endTime = System.currentTimeMillis() + 7000;
			
			for (int iii=1; iii<25; iii++)
			{
				win_select_1[iii]=0;
				win_select_2[iii]=0;
				win_select_3[iii]=0;
			}
			
			win_counts=0;
			winner_paid=0;
			total_wins=0;
			bonus_type_1=false;
			// Free spins cost nothing, because TOTAL_FREE_SPIN starts them while more_spin is set.
			if (more_spin==false){
				credits=credits-(play_lines*play_bets);
			}
	
		}
}


/**
 * A spin needs at least one line and one coin, and credits to cover them. spinning is set before
 * SPIN_GO, which does nothing otherwise. It also keeps the other buttons locked until END_OF_SPIN.
 */
public void BUTTON_SPIN() {
	if (touch) {
		if (markx>spin_b_x1 && markx<spin_b_x2 ) {
			if (marky>spin_b_y1 && marky<spin_b_y2 ) {
				if (spinning==false){
					if (free_spin_1==false){
						if (play_lines>0){
							if (play_bets>0 && credits>=play_lines*play_bets){
								button_spin=true;
								spinning=true;
								SPIN_GO();
							}
						}	
					}
				}
			}
		}	
	}
	
}

/**
 * Picks three different symbols for the three visible rows of one wheel and leaves them in
 * three_a, three_b and three_c. Because a wheel never shows one symbol twice, no wheel can hold
 * two bonus icons, which caps bonus_count at 5. Each pass draws from a fresh unseeded Random, so
 * calls made within one millisecond still draw independently.
 */
public void PICK_THREE_NUMBER(int icon_size) {
	one_of_a_kind=false;
	
		// The whole triple is redrawn until all three differ, so (3,3,5) is thrown away.
		while(one_of_a_kind==false) {
			Random r = new Random();

			
			three_a = r.nextInt(icon_size)+1;
			TEN_TO_ONE(three_a);
			three_a = new_number_select;
			
			three_b = r.nextInt(icon_size)+1;
			TEN_TO_ONE(three_b);
			three_b = new_number_select;
			
			three_c = r.nextInt(icon_size)+1;
			TEN_TO_ONE(three_c);
			three_c = new_number_select;
			
			if (three_a!=three_b && three_b!=three_c && three_a!=three_c)
			{
				one_of_a_kind=true;
			}
			
		}
}

/**
 * Counts bonus icons over the 15 visible cells and adds the free spins they earn to
 * total_free_spin.
 */
public void CHECK_BONUS() {
	bonus_count=0;
	bonus_array[1]=a1;
	bonus_array[2]=a2;
	bonus_array[3]=a3;
	bonus_array[4]=b1;
	bonus_array[5]=b2;
	bonus_array[6]=b3;
	bonus_array[7]=c1;
	bonus_array[8]=c2;
	bonus_array[9]=c3;
	bonus_array[10]=d1;
	bonus_array[11]=d2;
	bonus_array[12]=d3;
	bonus_array[13]=e1;
	bonus_array[14]=e2;
	bonus_array[15]=e3;
	
	bonus_count=0;
	add_free_spin=0;
	for (int u1=1; u1<=15; u1++)
	{
		if (bonus_array[u1]==bonus_number){bonus_count=bonus_count+1;}
		
		
	}
			
	
	// 3 icons give 5 spins, 4 give 10, 5 give 15; fewer than 3 add nothing.
	if (bonus_count==3){add_free_spin=5;}
	if (bonus_count==4){add_free_spin=10;}
	if (bonus_count==5){add_free_spin=15;}
	// Spins add up, so a bonus hit during free spins extends the run.
	total_free_spin=total_free_spin+add_free_spin;
}

/**
 * Sets wild_hit if any of the five cells is the wild; CHECK_WINNER clears the flag before each
 * call.
 */
public void CHECK_WILDS(int wc1, int wc2, int wc3,int wc4,int wc5) {
	
	if (wc1==wild_number 
			|| wc2==wild_number
			|| wc3==wild_number
			|| wc4==wild_number
			|| wc5==wild_number
			) {
		wild_hit=true;
	}
	
	
}

/**
 * Scores all 25 fixed lines in order, each given as its cells on wheels 1-5, then pays them.
 */
public void SET_UP_THE_LINES(Canvas canvas) {
			// Reset so win_counts again runs 1..25 in step with the line numbers.
			win_counts=0;
	
			CHECK_WINNER(canvas,a1,b1,c1,d1,e1,1);
			CHECK_WINNER(canvas,a2,b2,c2,d2,e2,2);
			CHECK_WINNER(canvas,a3,b3,c3,d3,e3,3);
			CHECK_WINNER(canvas,a1,b2,c3,d2,e1,4);
			CHECK_WINNER(canvas,a3,b2,c1,d2,e3,5);
			
			CHECK_WINNER(canvas,a1,b1,c2,d3,e3,6);
			CHECK_WINNER(canvas,a3,b3,c2,d1,e1,7);
			CHECK_WINNER(canvas,a2,b1,c1,d1,e2,8);
			CHECK_WINNER(canvas,a2,b3,c3,d3,e2,9);
			CHECK_WINNER(canvas,a1,b1,c2,d1,e1,10);
			
			CHECK_WINNER(canvas,a3,b3,c2,d3,e3,11);
			CHECK_WINNER(canvas,a2,b2,c1,d2,e2,12);
			CHECK_WINNER(canvas,a2,b2,c3,d2,e2,13);
			CHECK_WINNER(canvas,a1,b2,c1,d2,e1,14);
			CHECK_WINNER(canvas,a3,b2,c3,d2,e3,15);
			
			CHECK_WINNER(canvas,a2,b1,c2,d3,e2,16);
			CHECK_WINNER(canvas,a2,b3,c2,d1,e2,17);
			CHECK_WINNER(canvas,a3,b2,c2,d2,e3,18);
			CHECK_WINNER(canvas,a1,b2,c2,d2,e1,19);
			CHECK_WINNER(canvas,a3,b1,c3,d1,e3,20);
			
			CHECK_WINNER(canvas,a1,b3,c1,d3,e1,21);
			CHECK_WINNER(canvas,a3,b1,c1,d1,e3,22);
			CHECK_WINNER(canvas,a1,b3,c3,d3,e1,23);
			CHECK_WINNER(canvas,a1,b1,c3,d1,e1,24);
			CHECK_WINNER(canvas,a3,b3,c1,d3,e3,25);
			// Runs after all 25 lines are scored, since it reads their win_select entries.
			ADD_CREDITS();
}

/**
 * Shows the 3-, 4- and 5-of-a-kind payouts of symbols 1-8, the wild rule and the bonus spin
 * counts. Any tap returns to the game.
 */
public void WINNING_TABLE(Canvas canvas) {
	if (winning_table){
		TEXT(canvas,"WINNING TABLE",160,40,2,5,36);
		
		canvas.drawBitmap(ma[1], 8, 70, new Paint()); 
		canvas.drawBitmap(ma[2], 8, 140, new Paint()); 
		canvas.drawBitmap(ma[3], 8, 210, new Paint()); 
		canvas.drawBitmap(ma[4], 8, 280, new Paint()); 
		
		canvas.drawBitmap(ma[5], 160, 70, new Paint()); 
		canvas.drawBitmap(ma[6], 160, 140, new Paint()); 
		canvas.drawBitmap(ma[7], 160, 210, new Paint()); 
		canvas.drawBitmap(ma[8], 160, 280, new Paint()); 
	
	
		TEXT(canvas,"x "+wa[1][3],78,90,1,3,20);
		TEXT(canvas,"x "+wa[1][4],78,110,1,3,20);
		TEXT(canvas,"x "+wa[1][5],78,130,1,3,20);
		
		TEXT(canvas,"x "+wa[2][3],78,160,1,3,20);
		TEXT(canvas,"x "+wa[2][4],78,180,1,3,20);
		TEXT(canvas,"x "+wa[2][5],78,200,1,3,20);
		
		TEXT(canvas,"x "+wa[3][3],78,230,1,3,20);
		TEXT(canvas,"x "+wa[3][4],78,250,1,3,20);
		TEXT(canvas,"x "+wa[3][5],78,270,1,3,20);
		
		TEXT(canvas,"x "+wa[4][3],78,300,1,3,20);
		TEXT(canvas,"x "+wa[4][4],78,320,1,3,20);
		TEXT(canvas,"x "+wa[4][5],78,340,1,3,20);
		
		TEXT(canvas,"x "+wa[5][3],230,90,1,3,20);
		TEXT(canvas,"x "+wa[5][4],230,110,1,3,20);
		TEXT(canvas,"x "+wa[5][5],230,130,1,3,20);
		
		TEXT(canvas,"x "+wa[6][3],230,160,1,3,20);
		TEXT(canvas,"x "+wa[6][4],230,180,1,3,20);
		TEXT(canvas,"x "+wa[6][5],230,200,1,3,20);
		
		TEXT(canvas,"x "+wa[7][3],230,230,1,3,20);
		TEXT(canvas,"x "+wa[7][4],230,250,1,3,20);
		TEXT(canvas,"x "+wa[7][5],230,270,1,3,20);
		
		TEXT(canvas,"x "+wa[8][3],230,300,1,3,20);
		TEXT(canvas,"x "+wa[8][4],230,320,1,3,20);
		TEXT(canvas,"x "+wa[8][5],230,340,1,3,20);
		
		// Matches the draw ranges: only wheels 2-4 draw the values that give the wild.
		canvas.drawBitmap(ma[9], 8, 350, new Paint());
		TEXT(canvas,"ONLY ON",78,370,1,3,15);
		TEXT(canvas,"2 - 4",78,390,1,3,15);
		TEXT(canvas,"WHEELS",78,410,1,3,15);
		
		canvas.drawBitmap(ma[8], 160, 350, new Paint());
		// Same spin counts as CHECK_BONUS.
		TEXT(canvas,"x 3 = 5 SPIN",230,370,1,3,15);
		TEXT(canvas,"x 4 = 10 SPIN",230,390,1,3,15);
		TEXT(canvas,"x 5 = 15 SPIN",230,410,1,3,15);
		
		
		// The game screen runs later in the same doDraw, while this tap is still set.
		if (touch){
				game_help = false;
				return_to_game = false;
				exit_game = false;
				game_running = true;
				winning_table=false;
			
		}	

		
	}
	
}



/**
 * A tap clears the notice, but BONUS_TYPE sets free_spin_1 again in the same frame until SPIN_GO
 * clears bonus_type_1.
 */
public void FREE_SPIN_GAMES(Canvas canvas) {
	
	if (touch){
		free_spin_1=false;
		game_running = true;
		bonus_count=0;
	}
	
	
}

/**
 * Alternates on taps: sound_count goes 0 to 1 and turns sound on, then 1 to 2, which turns it off
 * and resets to 0. MENU_BUTTONS sets sound_on first so the test passes.
 */
public void TOGGLE_SOUND() {
	if (touch && sound_on){
		sound_count++;
		if (sound_count==1){
			sound_on=true;
		}
		if (sound_count==2){
			sound_on=false;
		}
		if (sound_count>=2){
			sound_count=0;
		}
	}	
	
}

/**
 * While bonus_type_1 is set, each frame shows the BONUS banner and locks the buttons through
 * free_spin_1.
 */
public void BONUS_TYPE(Canvas canvas) {
	if (bonus_type_1){
		HIGH_LIGHT_TEXT(canvas,"BONUS",60,110,200,70,40);
		free_spin_1 = true;
		more_spin=true;
	}
	
}

/**
 * Starts each owed free spin once the wheels are stopped and the 3000 ms pause after END_OF_SPIN
 * has passed.
 */
public void TOTAL_FREE_SPIN(Canvas canvas) {
	passedTime = System.currentTimeMillis() - bonus_addTime;
	// bonus_addTime ends at the current time, so the test below compares now with bonus_endTime.
	bonus_addTime += passedTime;
	
	if (more_spin){
		if (spinning==false){
			paint.setStrokeWidth(3); 
			paint.setColor(Color.GREEN);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(40);
			canvas.drawText("FREE", 256, 380, paint);
		}
		// start the next free spin once the bonus pause is over
		if (more_spin && stop_wheel5 == true && bonus_addTime>bonus_endTime){
			// Example: a 3-bonus hit owes 5 spins, and the count drops 5 to 0 as each starts. The
			// fifth is still free because SPIN_GO checks more_spin before the reset below.
			total_free_spin--;
			spinning=true;
			SPIN_GO();
		}	
	}
	
	// With nothing owed the free-spin state is cleared and the buttons unlock.
	if (total_free_spin<=0){
		free_spin_1=false;
		more_spin=false;
		total_free_spin=0;
		
	}
	
}

public void FLASHING_TEXT() {
	
}

public void RANDOM_SOUNDS() {
	
	if (sound_on_off){
			sound_on_off = false;
	}
	
	
}

/**
 * Draws a darkened box and writes the text at its centre x. The text is centred only while the
 * shared paint's alignment is CENTER, as DRAW_FRAME_LAYOUT leaves it.
 */
public void HIGH_LIGHT_TEXT(Canvas canvas,String htext,int high_x,int high_y,int size_x,int size_y,int font_size) {
	paint.setStrokeWidth(2); 
	paint.setTextSize(font_size); 
	paint.setColor(Color.GREEN);
	left = high_x;
	top = high_y;
	right = left+size_x;
	bottom = top+size_y;
	canvas.drawRect(new RectF(left, top, right, bottom), darker);
	// For BONUS (60,110,200,70) the box spans 60..260 by 110..180 and the baseline is 110+20+35 =
	// 165.
	canvas.drawText(htext, (size_x/2)+high_x, high_y+20+(size_y/2), paint);
		
}

/**
 * Covers the SPIN image from x 197 to 317 and y 343 to 463 while a spin runs.
 */
public void HIGH_LIGHT_SPIN(Canvas canvas) {
	if (spinning){
		left = spin_b_x1+7;
		top = spin_b_y1+23;
		right = left+120; 
		bottom = top+120;
		canvas.drawRect(new RectF(left, top, right, bottom), high_light_blue);
	}
}

public void HIGH_LIGHT_MAX_BET(Canvas canvas) {
	if (high_light_max_bets){
		left = 160;
		top = 400;
		right = left+59; 
		bottom = top+59;
		canvas.drawRect(new RectF(left, top, right, bottom), high_light);
	}
}

/**
 * Ends a lite session and lengthens the next pause.
 */
public void GAME_TIMER(Canvas canvas) {
	if (demo_version){
		// time left in the current lite version session
		BpassedTime = System.currentTimeMillis() - BaddTime;
		BaddTime += BpassedTime;
		// Same two-step trick: BaddTime ends at the current time, so the session ends once under
		// 1000 ms remain.
		BTimer_End = (BendTime - BaddTime)/ 1000;
		
		if (BTimer_End<=0) {
			// Pauses grow 5 s per session: 10 s after the first session, 15 s after the second,
			// capped at 30 s from the fifth on.
			longer_and_longer+=5000;
			if (longer_and_longer>30000){
				longer_and_longer=30000;
			}	
			BTimer_End=0;
			CstartTime = System.currentTimeMillis();
			CendTime = System.currentTimeMillis()+ longer_and_longer;
			game_running =false;
			game_title = true;	
		}
	}	
	
}

/**
 * Draws the menu, then handles the tap: hit tests, return, winning table and exit. It clears touch
 * at the end so the tap is used once.
 */
public void GAME_MENU(Canvas canvas) {
	TEXT(canvas,"MENU",160,40,2,3,40);
	if (sound_on==false){
		TEXT(canvas,"SOUND OFF",160,140,2,2,40);
	}
	if (sound_on==true){
		TEXT(canvas,"SOUND ON",160,140,2,3,40);
	}
	TEXT(canvas,"WINNING TABLE",160,210,2,5,36);
	TEXT(canvas,"RETURN TO THE GAME",160,280,2,6,30);
	TEXT(canvas,"EXIT GAME",160,400,2,1,40);
	
	// NO and YES are shown only after EXIT GAME has been tapped.
	if (exit_game){
		TEXT(canvas,"NO",60,450,2,4,40);
		TEXT(canvas,"YES",260,450,2,2,40);
	}
	
	// MENU_BUTTONS runs first because the methods after it act on the flags it sets in this frame.
	MENU_BUTTONS(canvas);
	RETURN_TO_GAME();
	WINNING_TABLE(canvas);
	EXIT_OUT_OF_THE_GAME(canvas);
	touch = false;
}

/**
 * Tests the tap against each menu box with inclusive bounds. More than one box can match the same
 * tap, and each match sets its own flag.
 */
public void MENU_BUTTONS(Canvas canvas) {
	
	if (touch){ //EXIT 
		if (markx>=exit_x1 && markx<=exit_x2){
			if (marky>=exit_y1 && marky<=exit_y2){
				exit_game = true; //Open a ASK if you really want to EXIT
			}
		}	
	}
	
	if (touch){ //NO
		if (markx>=no_x1 && markx<=no_x2){
			if (marky>=no_y1 && marky<=no_y2){
				no = true;
				exit_game = false;
			}
		}	
	}
	
	if (touch){ //YES
		if (markx>=yes_x1 && markx<=yes_x2){
			if (marky>=yes_y1 && marky<=yes_y2){
				// The goodbye lasts 2000 ms before EXIT_OUT_OF_THE_GAME sets end_of_game.
				AstartTime = System.currentTimeMillis();
				AendTime = System.currentTimeMillis()+ 2000;
				
				yes = true;
			}
		}	
	}

	if (touch){ //TOGGLE SOUND
		if (markx>=sound_x1 && markx<=sound_x2){
			if (marky>=sound_y1 && marky<=sound_y2){
				sound_on = true;
				TOGGLE_SOUND();
			}
		}	
	}
	
	if (touch){ //WINNING TABLE
		if (markx>=winning_table_x1 && markx<=winning_table_x2){
			if (marky>=winning_table_y1 && marky<=winning_table_y2){
				winning_table = true;
				// touch is cleared before WINNING_TABLE is called, so this same tap does not close
				// the table at once.
				touch = false;
				WINNING_TABLE(canvas);
			}
		}	
	}
	
	if (touch){ //RETURN TO GAME
		if (markx>=return_to_game_x1 && markx<=return_to_game_x2){
			if (marky>=return_to_game_y1 && marky<=return_to_game_y2){
				return_to_game = true;
			}
		}	
	}
	
}

/**
 * Shows the goodbye and sets end_of_game when the delay is over. It reuses Timer_End, which
 * DRAW_WHEELS does not write while game_running is false.
 */
public void EXIT_OUT_OF_THE_GAME(Canvas canvas) {
	if (exit_game){
		if (yes){
			game_running = false;
			// The text shows the previous frame's Timer_End, since the new value is computed just
			// below.
			TEXT(canvas,"THANKS FOR PLAYING... "+Timer_End,160,340,2,2,25);
			
			ApassedTime = System.currentTimeMillis() - AaddTime;
			AaddTime += ApassedTime;
			Timer_End = (AendTime - AaddTime)/ 1000;
			
			if (Timer_End<=0) {
				end_of_game = true;
				
			}
		}	
	}
}

/**
 * Closes the menu and resumes the game in the frame after the tap.
 */
public void RETURN_TO_GAME() {
	if (return_to_game){
		game_help = false;
		return_to_game = false;
		exit_game = false;
		game_running = true;
			
	}
}

/**
 * Tracks 1-5 are the wheel-stop sounds played by WHEEL_SPINNING; codes 9 and 10 reuse track 1.
 * Nothing plays while sound_on is false.
 */
public void PLAY_TRACK(int track_number) { 
	if (sound_on){
		switch (track_number) {
		 
		 case 1:
			 _soundPool.play(_a1, 1.0f, 1.0f, 0, 0, 1f);
			
		 break;

		case 2:
			_soundPool.play(_a2, 1.0f, 1.0f, 0, 0, 1f);
		 
		 break;
		 case 3:
			 _soundPool.play(_a3, 1.0f, 1.0f, 0, 0, 1f);
		 
		 break;
		 case 4:
			 _soundPool.play(_a4, 1.0f, 1.0f, 0, 0, 1f);
		 break;
		 
		 case 5:
			 _soundPool.play(_a5, 1.0f, 1.0f, 0, 0, 1f);
		 break;
		 
		 case 6:
			 _soundPool.play(_a6, 1.0f, 1.0f, 0, 0, 1f);
		 break;
		 
		 case 7:
			 _soundPool.play(_a7, 1.0f, 1.0f, 0, 0, 1f);
		 break;
		 
		 case 8:
			 _soundPool.play(_a8, 1.0f, 1.0f, 0, 0, 1f);
		 break;

		 case 9:
			 _soundPool.play(_a1, 1.0f, 1.0f, 0, 0, 1f);
		 break;
		 
		 case 10:
			 _soundPool.play(_a1, 1.0f, 1.0f, 0, 0, 1f);
		 break;
		 
		 } 
	}

}
}
