package liya.logoquizfootball.Helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import liya.logoquizfootball.LevelLogosActivity;
import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.R;
import liya.logoquizfootball.Utils.Utils;

/**
 * Draws the level grid on a SurfaceView from a background thread, and opens the touched level in
 * LevelLogosActivity.
 */
public class mySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private TutorialThread _thread;
	private int columns, paddingX;
	private int imageMargin = 30;
	private Context context;
	public mySurfaceView(Context context) {
		super(context);
		this.context = context;
		getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.RGBA_8888);
		_thread = new TutorialThread(getHolder(), this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// load bitmap from resources

		Bitmap lockedBtm = BitmapFactory.decodeResource(getResources(),
				R.drawable.lvl_locked);
		Bitmap unlockedBtm = BitmapFactory.decodeResource(getResources(),
				R.drawable.lvl_unlocked);
 
		canvas.drawColor(Color.WHITE);

		// columns is the number of icons per line. For example, a 1080 px canvas with 200 px icons
		// and a 30 px margin gives 1080 / 230 = 4 per line, a 920 px panel, paddingX 80 and a first
		// x of 95.
		columns = canvas.getWidth()
				/ (lockedBtm.getWidth() + imageMargin);
		int levelPanelWidth = (lockedBtm.getWidth() + imageMargin) * columns;
		paddingX = (canvas.getWidth() - levelPanelWidth) / 2;
		int x = paddingX + imageMargin / 2;
		int y = imageMargin;
		Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(),
				"fonts/Pacifico.ttf");
		Paint paint = new Paint();
		paint.setTypeface(tf);
		for (int i = 0; i < Utils.LEVELS.size(); i++) {
			Bitmap tmp;
			if (Utils.LEVELS.get(i).isCleared())
				tmp = unlockedBtm;
			else
				tmp = lockedBtm;
			tmp.setHasAlpha(true);
			// Start a new line each time i reaches a multiple of columns. The i > 0 check keeps the
			// first icon on the top line.
			if (i % columns == 0 && i > 0) {
				y += tmp.getHeight() + imageMargin;
				x = paddingX + imageMargin / 2;
			}
			
			// Every frame rewrites each level's drawn bounds with the current layout.
			Utils.LEVELS.get(i).setIconX(x);
			Utils.LEVELS.get(i).setIconY(y);
			Utils.LEVELS.get(i).setIconWidth(tmp.getWidth());
			Utils.LEVELS.get(i).setIconHeight(tmp.getHeight());
			canvas.drawBitmap(tmp, x, y, null);
			// The paint is reset to a black stroke here because the previous icon left it as a
			// white fill.
			paint.setColor(Color.BLACK);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setTextSize((float) (tmp.getHeight() * 0.6));

			// One-digit numbers start at 37% of the icon width and longer ones at 25%, so both
			// stay roughly centred. Each number is drawn twice: the black outline first, then the
			// white fill on top of it.
			if (i < 9) {
				canvas.drawText(String.valueOf(i + 1),
						(float) (x + tmp.getWidth() * 0.37),
						(float) (y + tmp.getHeight() * 0.7), paint);
				paint.setColor(Color.WHITE);
				paint.setStyle(Style.FILL);
				paint.setStrokeWidth(0);
				canvas.drawText(String.valueOf(i + 1),
						(float) (x + tmp.getWidth() * 0.37),
						(float) (y + tmp.getHeight() * 0.7), paint);
			} else {
				canvas.drawText(String.valueOf(i + 1),
						(float) (x + tmp.getWidth() * 0.25),
						(float) (y + tmp.getHeight() * 0.7), paint);

				paint.setColor(Color.WHITE);
				paint.setStyle(Style.FILL);
				paint.setStrokeWidth(0);
				canvas.drawText(String.valueOf(i + 1),
						(float) (x + tmp.getWidth() * 0.25),
						(float) (y + tmp.getHeight() * 0.7), paint);
			}
			x += tmp.getWidth() + imageMargin;

		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A thread runs only once, and the surface comes back each time the screen does.
		_thread = new TutorialThread(getHolder(), this);
		_thread.setRunning(true);
		_thread.start();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// Clear the flag, then keep joining until the thread has really ended, so that no frame is
		// drawn after the surface is gone.
		_thread.setRunning(false);
		while (retry) {
			try {
				_thread.join();
				retry = false;

			} catch (InterruptedException e) {
			}
		}
	}
	
	
	 @Override
	    public boolean onTouchEvent(MotionEvent event) {
	      Level selectedLvl = Utils.getSelectedLevel(event.getX(), event.getY());
	      
	      if(selectedLvl!=null){
	      // Stop the drawing loop before leaving for the level screen.
	      _thread.setRunning(false);
	    	  Intent intent = new Intent(context, LevelLogosActivity.class);
		    	intent.putExtra("level", selectedLvl.getDifficulty());
		    	context.startActivity(intent);
	      }
	        // Returning false means the view takes no further events from this gesture.
	        return false;
	     }

	class TutorialThread extends Thread {

		private SurfaceHolder _surfaceHolder;
		protected mySurfaceView _panel;
		// Volatile: the UI thread clears it while this thread loops.
		private volatile boolean _run = false;

		public TutorialThread(SurfaceHolder surfaceHolder, mySurfaceView panel) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
		}

		public void setRunning(boolean run) {
			_run = run;
			
		}

		/**
		 * onDraw is called directly so it renders onto the canvas locked from the holder.
		 */
		@SuppressLint("WrongCall")
		@Override
		public void run() {

			Canvas c;
			while (_run) {
				c = null;
				try {
					// A null dirty rect locks the whole surface, so every frame redraws
					// everything.
					c = _surfaceHolder.lockCanvas(null);
					synchronized (_surfaceHolder) {
						_panel.onDraw(c);
					}
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}

		}

	}
	
	
	public void stopThread(){
		_thread.setRunning(false);
	}
	

}
