/*
 * A libGDX golf game that places a ball on a 30 by 20 cell grid; the player aims by touching and
 * dragging, and releasing the touch strikes the ball toward the touch point. `create` derives a
 * 4:3 play area from the screen height, scales every size from it, loads assets, audio, the saved
 * level and the score table, and then builds the first screen. The `status` string selects the
 * screen: `InitScreens` clears the stage and rebuilds `grpGame` for that status, and button
 * listeners set a new status and call `InitScreens` again. On the game screen, `render` drives
 * `CheckControls` every frame and `DrawBall` at throttled ticks. A ball that lands in a hole cell
 * opens a splash, and closing the splash advances and saves the level through `Preferences`.
 * Fields such as `obj`, `rect`, `btn`, `lbl`, `strText` and `n` are shared scratch values that
 * many methods overwrite.
 */
package com.pelviza;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Button;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.badlogic.gdx.utils.Array;

import javax.xml.parsers.SAXParser;

public class GolfIntro implements ApplicationListener, InputProcessor {
	/**
	 * Used only to toggle ads: they are shown on return to the menu and when the win splash opens,
	 * and hidden when a menu entry is picked or the splash closes.
	 */
	private IActivityRequestHandler myRequestHandler;
	SpriteBatch batch;
	
	/**
	 * `masLevels[level-1]` supplies the row-major cell codes that `LoadLevel` copies.
	 */
	Levels gameLevel = new Levels();
	
    /**
     * `paused` stops all game updates in `DrawScreenGame`; `soundPlay` gates every sound effect;
     * `scoreSaved` makes `ShowScore` save only once until a level button starts a new run.
     */
    boolean showSplash, paused, soundPlay = true, scoreSaved; 
    /**
     * `n` is a running counter that `InitMenu`, `InitLevels`, `LoadLevel` and `InitField` each
     * reset and reuse; `level` is 1-based.
     */
    int BLevelWidth, BLevelHeight, buttonWidth, buttonHeight, menuSpace, levelSpaceX, levelSpaceY, dist, n, 
    k, c, countPower, moves, rnd, num, countGoals, numGoals, level, levelNum, levelNumPre;
    String status;
   
    // Screen sizes
    int WC = 480, HC = 320, WS = 640, HS = 480, WM= 1024, HM = 768, WD, HD, H, W; 
    /**
     * `ss` = W/480 scales element sizes up from a 480-wide layout; `ssm` = 1024/W divides spacings
     * given for a 1024-wide layout.
     */
    float ss, sr, cx, cy, ssm;
    /**
     * When true, `CloseSplash` stops advancing past level 6 and switches to the "get" screen.
     */
    boolean lite;
    /**
     * 8 columns by 5 rows gives 40 level buttons, the same as `maxLevel`.
     */
    int colsLevels = 8, rowsLevels = 5;    
    
    String message; // Input text
	Input.TextInputListener textListener; // Input text
	
	// Define main classes
	FPSLogger fps = new FPSLogger();
	OrthographicCamera camera;
	GL10 gl;
	Input input;
	InputProcessor inputProc;
	Stage stage;
	Group grp, grpGame, grpSplash;
	Actor actor, actBGStats;
	Image img;
	Button btn;
	Button btnPause, btnMusic, btnSound, btnMenu, btnShoot;
	Label lbl, lblTime, lblScore, lblLevel, lblLives, lblFPS, lblMoves;
	Sprite spr, sprBox, sprBMenu, sprButtonBG, sprBGGame, sprPowerLine, sprLine, 
	sprLineLong, sprGunBase, sprGunTrunk, sprGunMan;
	TextureRegion rect, rect2;
	TextureRegion[] aniReg; 
	TextureRegion[][] aniRegs, rects;
	ParticleEffect parEffect, parEffect2;
	ParticleEmitter parEmitter;
	SAXParser parser;	
	Music music;
	Sound SoundCollide, SoundPower, SoundMenuEnter, SoundMenuSelect, SoundSplash, SoundDone;
	
	// Assets
	BitmapFont font, fontButton, fontTitle;
	Texture imgBGEnd, imgBGGame, imgBGMenu, imgBGOptions, imgBGStats, imgBLevel, imgBorder, imgButtonBG, 
	imgButtonMusic, imgButtonPause, imgButtonSound, imgField, imgPointer, imgSplash, imgTitle;	
	/**
	 * Working copy of the current level, fw*fh entries, row-major with row 0 at the top. Codes: 1
	 * marks the start cell (cleared to 0 by `InitField`), 2 is a wall (`wallNum`), 3 is the hole,
	 * and any code above 1 is drawn as a tile.
	 */
	Array<Integer> mas = new Array<Integer>();
	Array<GameObject> masField = new Array<GameObject>();
	Array<GameObject> masObject = new Array<GameObject>();
	Array<GameObject> masSnake = new Array<GameObject>();
	/**
	 * Top-10 score table, kept in descending order and persisted under the keys scores0..scores9.
	 */
	Array<GameObject> masScores = new Array<GameObject>();
	/**
	 * Label i belongs to the button named "bMenu"+i, whose listener maps that name to a status.
	 */
	Array<String> masMenu = new Array<String>(6);
	
	Animation aniBomb;
	
	/**
	 * `posPre` holds the touch position at the moment a touch starts.
	 */
	Vector2 gravity = new Vector2(0, -10), point = new Vector2(), posPre = new Vector2();	
	GameObject obj, obj2, objPointer = new GameObject(), objField = new GameObject(), objBall = new GameObject(), objMouse = new GameObject();
	boolean start, rotate, mouseDown, touched, buttonOver;	
	int menuItems, menuWidth, menuHeight, menuStartX, menuStartY, menuX, menuY, bGameWidth, bGameHeight, menuNum, menuNumPre,  
	levelStartX, levelStartY, score, scoreHigh, scoreLevel, xPos, yPos, levelX, levelY, levelSaved, id, xStart, yStart, xGun, xGunPre, lives = 3; 
	/**
	 * `power` (0..9) selects the pointer frame and sets the strike speed; `curFrame` accumulates
	 * frame time to throttle physics ticks; `angle` is the aim in degrees.
	 */
	float dt, sx, sy, power, powerStep = 1, curFrame, angle;
	/**
	 * `camShiftX` and `camShiftY` offset `grpGame` to centre the 4:3 area on the device, and they
	 * are subtracted from touch coordinates so those match `grpGame` space.
	 */
	int distX, distY, mouseX, mouseY, camShiftX, camShiftY;
	String strText;
	
	BitmapFont.TextBounds txtBounds;
	int[] masLevel;
	Vector2[] points;
	
	// Define settings
	int maxLevel = 40, fw=30, fh=20;
	/**
	 * Set to H/(fh+4): the grid takes 20 rows, and the remaining 4 rows hold the 2-row stats panel
	 * and the top and bottom border rows.
	 */
	float cellSize;
	/**
	 * Cell code treated as a wall by `CheckCollisionItems`.
	 */
	int wallNum=2;
	boolean drawDebug, musicPlay = true, doSleep = true;
		
	Preferences prefs;
	String gameFolder = "golf_intro", fileLevel = "level.txt", fileScore = "score.txt", playerName = "PLAYER1";

    public GolfIntro(IActivityRequestHandler handler) {
        myRequestHandler = handler;
    }         
		
	@Override
	public void create() {		
		WD = Gdx.graphics.getWidth();
		HD = Gdx.graphics.getHeight();
		H = HD;
		// Rounds H*4/3 down to a multiple of 10 and then adds 10. For H=480: 639.84/10+1 = 64.98,
		// which truncates to 64, giving W=640. For H=320 the result is 430.
		W = (int)(H * 1.333f / 10 + 1) * 10; 
		
		// Example with W=640: ss = 1.333 and ssm = 1.6. `sr` comes from integer division, so it is
		// 1 here.
		ss = W*1.f/WC;
		ssm = WM*1.f/W;
		sr = W/H;
		cx = 1.f*WS/W;
		cy = 1.f*HS/H;
		// Centres the 4:3 area and rounds a positive offset up to a multiple of 10. For WD=810 and
		// W=640: (810-640)/2 = 85, which becomes 90.
		camShiftX = (WD-W) / 2;
		camShiftY = (HD-H) / 2;
		if (camShiftX>0) camShiftX = ((camShiftX + 9) / 10) * 10;
		if (camShiftY>0) camShiftY = ((camShiftY + 9) / 10) * 10;
		// With ssm = 1.6 this gives 24/1.6 = 15 pixels between level buttons.
		levelSpaceX = (int)(24 / ssm);
		levelSpaceY = (int)(16 / ssm);
		bGameWidth = (int)(24 * ss);
		bGameHeight = (int)(24 * ss);
		buttonWidth = (int) (64 * ss);
		buttonHeight = (int) (24 * ss);	
		BLevelWidth = (int) (40 * ss);
		BLevelHeight = (int) (40 * ss);
		menuWidth = (int) (128 * ss);
		menuHeight = (int) (32 * ss);
					
		menuSpace = (int)(16/ssm);
		level = 1;
		// For H=480, cellSize is 480/24 = 20. `sx` and `sy` are a one-cell margin used by all
		// position formulas.
		cellSize = (float) H / (fh+4); // Calculate the sprite width using screen height
		sx = 1 * cellSize;
		sy = 1 * cellSize;		
		gl = Gdx.graphics.getGL10();
		
		// Setup camera
		camera = new OrthographicCamera(WD, HD);
		
		// Set camera position and scale
		camera.position.set(W / 2, H / 2, 0);		
		camera.update();		
		camera.apply(gl);        
              
        input = Gdx.app.getInput();
		// This class receives all input and forwards touches to the stage itself, so the stage's
		// buttons work only through the touch methods below.
		input.setInputProcessor(this);
	    prefs = Gdx.app.getPreferences(gameFolder);		
		
		points = new Vector2[] { 
			new Vector2(-20, -30), 
			new Vector2(30, -20), 
			new Vector2(20, 30), 
			new Vector2(-40, 30)
		};
		masMenu.add("PLAY");
		masMenu.add("SCORES");
		masMenu.add("HELP");
		masMenu.add("CREDITS");		
		masMenu.add("EXIT");		
		menuItems = masMenu.size;			
		
		// Define text variables
		txtBounds = new BitmapFont.TextBounds();		
		
		// Load fonts depending by screen resolution
		if (ss>0 && ss<1) {
			font = new BitmapFont(Gdx.files.internal("data/fonts/font12.fnt"), false);
			fontButton = new BitmapFont(Gdx.files.internal("data/fonts/font10.fnt"), false);
			fontTitle = new BitmapFont(Gdx.files.internal("data/fonts/font14.fnt"), false);
		} else 
		if (ss>=1 && ss<2) {
			font = new BitmapFont(Gdx.files.internal("data/fonts/font20.fnt"), false);
			fontButton = new BitmapFont(Gdx.files.internal("data/fonts/font18.fnt"), false);
			fontTitle = new BitmapFont(Gdx.files.internal("data/fonts/font22.fnt"), false);
		} else
		if (ss>=2) {
			font = new BitmapFont(Gdx.files.internal("data/fonts/font24.fnt"), false);
			fontButton = new BitmapFont(Gdx.files.internal("data/fonts/font22.fnt"), false);
			fontTitle = new BitmapFont(Gdx.files.internal("data/fonts/font32.fnt"), false);
		}			
				
		// Define static variables
		obj = new GameObject();
		
		// The stage is device-sized. `grpGame` is shifted inside it, so every child of `grpGame`
		// uses W by H coordinates.
		stage = new Stage(WD, HD, false);	
		
		// Create main group
		grpGame = new Group("game");
		grpGame.x = camShiftX;
		grpGame.y = camShiftY;
		
		// Load assets
		imgBGEnd = new Texture(Gdx.files.internal("data/images/bgEnd.jpg"));
		imgBGGame = new Texture(Gdx.files.internal("data/images/bgGame.jpg"));
		imgBGMenu = new Texture(Gdx.files.internal("data/images/bgMenu.jpg"));
		imgBGOptions = new Texture(Gdx.files.internal("data/images/bgOptions.jpg"));
		imgBGStats = new Texture(Gdx.files.internal("data/images/bgStats.jpg"));
		imgBLevel = new Texture(Gdx.files.internal("data/images/BLevel.png"));
		imgBorder = new Texture(Gdx.files.internal("data/images/border.png"));		
		imgButtonBG = new Texture(Gdx.files.internal("data/images/buttonBG.png"));
		imgButtonMusic = new Texture(Gdx.files.internal("data/images/ButtonMusic.png"));
		imgButtonPause = new Texture(Gdx.files.internal("data/images/ButtonPause.png"));		
		imgButtonSound = new Texture(Gdx.files.internal("data/images/ButtonSound.png"));		
		imgField = new Texture(Gdx.files.internal("data/images/field.png"));				
		imgPointer = new Texture(Gdx.files.internal("data/images/pointer.png"));				
		imgSplash = new Texture(Gdx.files.internal("data/images/splash.png"));
		imgTitle = new Texture(Gdx.files.internal("data/images/title.png"));	
		
		// Create sprite batches
		batch = new SpriteBatch();
		
		spr = new Sprite();		
		sprButtonBG = new Sprite(imgButtonBG);
		sprButtonBG.setSize(menuWidth, menuHeight);
		sprBMenu = new Sprite(imgButtonBG);
		sprBMenu.setSize(buttonWidth, buttonHeight);
			
		// Init music and sounds
		InitAudio();
		
		// `InitMenu` and `InitLevels` recompute these start positions with their own formulas
		// before using them.
		menuStartX = (W-menuWidth)/2;
		menuStartY = (H-menuItems*(menuHeight+menuSpace)+menuSpace)/2;
		levelStartX = (W-colsLevels*(BLevelWidth+levelSpaceX)-levelSpaceX)/2;
		levelStartY = (H-(rowsLevels-2)*(BLevelHeight+levelSpaceY)-levelSpaceY)/2;		
		status = "menu";
		
		// `prefs` must already be set. This must also run before `InitScreens`, because the level
		// screen locks buttons by `levelSaved`.
		LoadInfo(); // Load game info
		InitScreens(); // Create screens				
	}	
	
	/**
	 * Rebuilds the whole visible UI for `status` from scratch. Because the stage and group are
	 * cleared first, old listeners and labels never pile up. `grpGame` is added last, so it is the
	 * stage's only child.
	 */
	public void InitScreens () {
		stage.clear();
		grpGame.clear();
		
		// Show current screen		
		if (status.equals("menu")) {
			InitBG(imgBGMenu);
			InitTitle();
			InitMenu();
		} else 
		if (status.equals("levels")) {
			InitBG(imgBGOptions);
			InitTextTitle();
			InitLevels();
		} else
		if (status.equals("game")) {					
			// The background goes first so it is drawn behind everything else.
			InitBG(imgBGGame);
			// Order matters here. `LoadLevel` fills `mas`, which `InitField` reads. `InitField`
			// sets the ball start used by `InitBall`, and `InitPointer` uses the ball position.
			// `InitBGStats` must precede `InitText` and `InitButtonPause`, which read
			// `actBGStats`. `btnPause` positions the music and sound buttons.
			LoadLevel(); // Load level data
			InitField(); // Create field
			InitBall();
		    InitPointer();
		    InitBGStats(); // Add panel with stats
		    InitText(); // Add text titles and numbers
		    InitBorders(); // Create field borders
		    InitButtonPause();
		    InitButtonMusic();
		    InitButtonSound();		    	
		    LoadGameData(); // Load saved data
		} else
		if (status.equals("get")) {
			InitBG(imgBGOptions);
			InitTextGet();
		} else
		if (status.equals("end")) {
			InitBG(imgBGEnd);
		} else {
			// You may want to draw background if the screen is not game screen
			InitBG(imgBGOptions);
			InitTextTitle();
			if (status.equals("scores")) InitTextScores();
			if (status.equals("credits")) InitTextCredits();
			if (status.equals("help")) InitTextHelp();
		}		
		
		// Create menu buttons
		if (!status.equals("menu")) {
			InitButtonMenu();
		}	
		
		// Add game to the stage and make it visible
		stage.addActor(grpGame);
	}
	
	public void InitText() {		
	    lblLevel = new Label("lblLevel", font, "Level: ");    
	    lblLevel.x = 8 * ss;
	    // Vertically centres the labels within the stats panel. For example, with cellSize 20 the
	    // panel is 40 high and 8/ssm = 5, so y = -5 + (40 + lineHeight)/2.
	    lblLevel.y = actBGStats.y - 8/ssm + (actBGStats.height + font.getLineHeight()) / 2f;
		grpGame.addActor(lblLevel);	
		
	    lblMoves = new Label("lblMoves", font, "Moves: ");    
	    lblMoves.x = lblLevel.x + 80 * ss;
	    lblMoves.y = lblLevel.y;
		grpGame.addActor(lblMoves);	
		
	    lblTime = new Label("lblTime", font, "Time: ");    
	    lblTime.x = lblLevel.x + 160 * ss;
	    lblTime.y = lblLevel.y;
		
	    lblScore = new Label("lblScore", font, "Score: ");    
	    lblScore.x = lblLevel.x + 176 * ss;
	    lblScore.y = lblLevel.y;
		grpGame.addActor(lblScore);	
	    
	    lblLives = new Label("lblLives", font, "Lives: ");    
	    lblLives.x = lblLevel.x;
	    lblLives.y = lblLevel.y - font.getLineHeight()*2;
		
	    lblFPS = new Label("lblFPS", font, "");    
	    lblFPS.x = 12 * ss;
	    lblFPS.y = H - 24 * ss;
	}
	
	public void InitMenu() {
		n = 0;
		menuStartX = (W-menuWidth)/2;
		// Centres the column of items, shifted by 64/ssm. For H=480, ss=1.333 and ssm=1.6:
		// menuHeight=42, menuSpace=10, so (480+40-5*52+10)/2 = 135.
		menuStartY = (int) ((H + 64f/ssm - menuItems*(menuHeight+menuSpace)+menuSpace)/2f);
		for (int i=0; i<menuItems; i++) {		
		    menuX = menuStartX;
		    // `menuY` is measured down from the top, and `btn.y` flips it to bottom-up stage
		    // space. Item 0 gets menuY = 135+42 = 177, so y = 303; item 4 gets menuY = 385, so y =
		    // 95.
		    menuY = menuStartY + n*(menuHeight + menuSpace)+menuHeight;
			
			// Add button
			rect = new TextureRegion(imgButtonBG, 0, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
			rect2 = new TextureRegion(imgButtonBG, imgButtonBG.getWidth()/2, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
			btn = new Button("bMenu"+i, rect, rect2);			
			btn.width = menuWidth;
			btn.height = menuHeight;
			btn.x = menuX;
			btn.y = H-menuY;
			btn.clickListener = new Button.ClickListener() { 
				public void clicked (Button button) {	
					if (soundPlay) SoundMenuSelect.play();					
					
					// Show appropriate screen
					if (button.name.equals("bMenu0")) status = "levels";
					if (button.name.equals("bMenu1")) status = "scores";
					if (button.name.equals("bMenu2")) status = "help";					
					if (button.name.equals("bMenu3")) status = "credits";
					// `System.exit` ends the process, so the ads and `InitScreens` calls below are
					// never reached for EXIT.
					if (button.name.equals("bMenu4")) {
						status = "exit";
						System.exit(0);	
					}
					myRequestHandler.showAds(false);
					InitScreens();
				}
			};
			grpGame.addActor(btn);
			
			// Add text
			txtBounds = font.getBounds(masMenu.get(i));
			lbl = new Label("lblBMenu"+n, font, masMenu.get(i));
			lbl.x = btn.x + (btn.width - txtBounds.width) / 2f;
			// Centres the label on its button using the measured text bounds.
			lbl.y = btn.y + (btn.height + txtBounds.height) / 2f;
			lbl.touchable = false;
			grpGame.addActor(lbl);
	
			n++;
		}				
	}
	
	public void EndGame() {
		ShowScore();
	}
	
	/**
	 * `scoreSaved` stops a second call in the same run from inserting the score again.
	 */
	public void ShowScore(){
		if(!scoreSaved){
			scoreSaved = true;
			SaveScores();	
			InitTextScores();
		}
		status = "scores";
		InitScreens();
	}
	
	public void LoadInfo() {
		// Load info from phone
		if (prefs!=null) {
			// A missing key reads as 0, and both 0 and any value above `maxLevel` fall back to
			// level 1.
			levelSaved = prefs.getInteger("level");
			if (levelSaved<=0 || levelSaved>maxLevel) levelSaved=1;
		}	    	
		
		// If we cant find information - start from 1st level
		level = levelSaved;	
		
		// Load scores
		LoadScores();
	}
	
	/**
	 * Always builds exactly 10 rows; a slot that was never saved reads as score 0.
	 */
	public void LoadScores() {	
		masScores.clear();
		for (int i=0; i<10; i++) {	
			obj = new GameObject();
			obj.score = prefs.getInteger("scores" + i);
			obj.textPlace = Integer.toString(i+1);
			obj.textUser = "Player";
			obj.textScores = Integer.toString(obj.score);
			masScores.add(obj);
		}
	}
	
	public void SaveInfo() {
		// Save level to phone
		if (level>levelSaved){	    	
			levelSaved = level;
			prefs.putInteger("level", levelSaved);
			prefs.flush();
		}				
	}
	
	public void SaveScores() {
		int i;
		// Find and replace player score
		for (i=0; i<masScores.size; i++) {
			obj = masScores.get(i);
			if (score>0 && score>=obj.score) {
				obj2 = new GameObject();
				obj2.score = score;
				obj2.textPlace = Integer.toString(i+1);
				obj2.textUser = "Player";
				obj2.textScores = Integer.toString(score);
				masScores.insert(i, obj2);
				masScores.pop();
				break;
			}
		}
			
		// Save again
		for (i=1; i<=masScores.size; i++) {	
			obj = masScores.get(i-1);
			prefs.putInteger("scores" + (i-1), obj.score);
		}
		prefs.flush();
	}
	
	public void InitTextScores() {		
		for (int i=0; i<masScores.size; i++) {
			obj = masScores.get(i);
	
			// Init place
			lbl = new Label("place" + i + "1", fontTitle, Integer.toString(i+1) + ".");
			// The three column positions are given for the 1024-wide layout. With ssm = 1.6 they
			// land at 200, 268.75 and 400. Each row sits one line height below the last, starting
			// 5 lines above the centre.
			lbl.x = 320f/ssm;
			lbl.y = (H + fontTitle.getLineHeight()*10)/2f-fontTitle.getLineHeight()*i;
			lbl.touchable = false;
			grpGame.addActor(lbl);
			
			// Add title - player
			lbl = new Label("player" + i + "1", fontTitle, obj.textUser);
			lbl.x = 430f/ssm;
			lbl.y = (H + fontTitle.getLineHeight()*10)/2f-fontTitle.getLineHeight()*i;
			lbl.touchable = false;
			grpGame.addActor(lbl);		
				
			// Add scores - number
			lbl = new Label("score" + i + "1", fontTitle, obj.textScores);
			lbl.x = 640f/ssm;
			lbl.y = (H + fontTitle.getLineHeight()*10)/2f-fontTitle.getLineHeight()*i;
			lbl.touchable = false;
			grpGame.addActor(lbl);
		}
	}
	
	public void InitLevels() {
		// Load buttons with levels
		n = 0;
		// Centres the 8 columns. With W=640: buttons are 53 wide with 15 spacing, so
		// (640-544+15)/2 = 55. The vertical start uses only 3 rows, so the 5-row grid is not
		// vertically centred.
		levelStartX = (W-colsLevels*(BLevelWidth+levelSpaceX)+levelSpaceX)/2;
		levelStartY = (H-(rowsLevels-2)*(BLevelHeight+levelSpaceY)-levelSpaceY)/2;
		for (int y=0; y<rowsLevels; y++) {	
			for (int x=0; x<colsLevels; x++) {				
				// `id` is the 1-based level number. It always equals n+1, because `n` counts
				// buttons in the same order.
				id = colsLevels*y + x + 1;
				
				levelX = levelStartX + (BLevelWidth+levelSpaceX) * x;
				levelY = levelStartY + (BLevelHeight+levelSpaceY) * y;		
				
				// Add button
				rect2 = new TextureRegion(imgBLevel, imgBLevel.getWidth()/2, 0, imgBLevel.getWidth()/2, imgBLevel.getHeight());
				// A locked level (id above `levelSaved`) shows the left half and ignores touches.
				// An unlocked level uses the right half for both states.
				if (id>levelSaved) {
					rect = new TextureRegion(imgBLevel, 0, 0, imgBLevel.getWidth()/2, imgBLevel.getHeight());				
				} else{
					rect = rect2;
				}
				btn = new Button(String.valueOf(n), rect, rect2);				
				btn.width = BLevelWidth;
				btn.height = BLevelHeight;
				btn.x = levelX;
				btn.y = H-levelY;
				if (id>levelSaved) btn.touchable = false;
				btn.clickListener = new Button.ClickListener() { 
					public void clicked (Button button) {									
						if (soundPlay) SoundMenuSelect.play();						
						
						// Init game parameters
						level = Integer.parseInt(button.name)+1;
						score = 0;
						moves = 0;
						lives = 3;
						scoreSaved = false;
						
						// Show game screen after clicking
						status = "game";
						InitScreens();
					}
				};
				grpGame.addActor(btn);

				// Add text
				if (id<=levelSaved) strText = Integer.toString(n+1); else strText = "?";				
				txtBounds = font.getBounds(strText);
				lbl = new Label("lblBLevel"+n, font, strText);
				lbl.x = btn.x + (btn.width - txtBounds.width) / 2f;
				lbl.y = btn.y + (btn.height + txtBounds.height) / 2f;
				lbl.touchable = false;
				grpGame.addActor(lbl);
				
				n++;
			}
		}
	}
	
	public void InitTextTitle() {
		// If the status matches none of these, `strText` keeps whatever the last method left in
		// it.
		if (status.equals("scores")) strText = "SCORES";
		if (status.equals("levels")) strText = "SELECT LEVEL";		
		if (status.equals("options")) strText = "OPTIONS";
		if (status.equals("help")) strText = "HELP";
		if (status.equals("credits")) strText = "CREDITS";
		
		// Show title
		txtBounds = font.getBounds(strText);
		lbl = new Label("lblTitle" + status, font, strText);
		lbl.x = (W - txtBounds.width)/2;
		lbl.y = H - txtBounds.height;
		grpGame.addActor(lbl);	
	}
	
	public void InitButtonMenu() {
		// Add button with menu text (used in many screens)
		rect = new TextureRegion(imgButtonBG, 0, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
		rect2 = new TextureRegion(imgButtonBG, imgButtonBG.getWidth()/2, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
		btn = new Button("bMenu", rect, rect2);	
		btn.width = buttonWidth;
		btn.height = buttonHeight;
		// Anchors the button to the bottom-right corner with an 8/ssm margin.
		btn.x = W - btn.width - 8 / ssm;
		btn.y = 5 / ssm;
		btn.clickListener = new Button.ClickListener() { 
			public void clicked (Button button) {	
				if (soundPlay) SoundMenuSelect.play();				
				// Leaving the game, end or get screen through MENU records the current score in the table.
				if (status.equals("game") || status.equals("end") || status.equals("get")) SaveScores();
				status = "menu";
				InitScreens();
				myRequestHandler.showAds(true);
			}
		};
		grpGame.addActor(btn);
		
		// Add text
		strText = "MENU";
		txtBounds = fontButton.getBounds(strText);
		lbl = new Label("BMenu", fontButton, "MENU");
		lbl.x = btn.x + (btn.width - txtBounds.width) / 2f;
		lbl.y = btn.y + (btn.height + txtBounds.height) / 2f;
		lbl.touchable = false;
		grpGame.addActor(lbl);		
	}
	
	public void InitButtonPause() {
		rect = new TextureRegion(imgButtonPause, 0, 0, imgButtonPause.getWidth()/2, imgButtonPause.getHeight());
		rect2 = new TextureRegion(imgButtonPause, imgButtonPause.getWidth()/2, 0, imgButtonPause.getWidth()/2, imgButtonPause.getHeight());
		// The image pair is swapped by state, so the icon shows whether the game is paused.
		if (!paused) {
			btnPause = new Button("BPause", rect2, rect);
		} else {
			btnPause = new Button("BPause", rect, rect2);
		}
		btnPause.width = bGameWidth;
		btnPause.height = bGameHeight;
		// For W=640, ss=1.333 and ssm=1.6: width 31 and margin 5 give 320 + 2*36 = 392.
		btnPause.x = W / 2 + (btnPause.width + 8/ssm)*2f;
		btnPause.y = actBGStats.y + (actBGStats.height - btnPause.height) / 2f;
		grpGame.addActor(btnPause);
		btnPause.clickListener = new Button.ClickListener() { 
			public void clicked (Button button) {
				if (soundPlay) SoundMenuSelect.play();
				
				// Pausing stops the music, and resuming restarts it only if the music toggle is
				// on. The button then removes and recreates itself to swap its images.
				paused = !paused;
				
				if (paused) {
					if (music.isPlaying()) music.stop();
				} else {
					if (musicPlay) music.play();
				}
				
				grpGame.removeActor(btnPause);
				InitButtonPause();
			}
		};		
	}
	
	public void InitButtonMusic() {
		rect = new TextureRegion(imgButtonMusic, 0, 0, imgButtonMusic.getWidth()/2, imgButtonMusic.getHeight());
		rect2 = new TextureRegion(imgButtonMusic, imgButtonMusic.getWidth()/2, 0, imgButtonMusic.getWidth()/2, imgButtonMusic.getHeight());
		// The icon follows whether the music is actually playing rather than the `musicPlay` flag.
		if (!music.isPlaying()) {
			btnMusic = new Button("BMusic", rect2, rect);
		} else {
			btnMusic = new Button("BMusic", rect, rect2);
		}
		btnMusic.width = bGameWidth;
		btnMusic.height = bGameHeight;
		btnMusic.x = btnPause.x + (btnPause.width + 16/ssm);
		btnMusic.y = btnPause.y;
		grpGame.addActor(btnMusic);		
		btnMusic.clickListener = new Button.ClickListener() { 
			public void clicked (Button button) {
				if (soundPlay) SoundMenuSelect.play();
				
				// Clicks are ignored while paused, so the music toggle cannot restart music during
				// a pause.
				if (!paused) {
					musicPlay = !musicPlay;
					
					if (music.isPlaying()) {
						music.stop();
					} else {
						music.play();
					}
		
					grpGame.removeActor(btnMusic);
					InitButtonMusic();
				}				
			}
		};		
	}
	
	public void InitButtonSound() {
		rect = new TextureRegion(imgButtonSound, 0, 0, imgButtonSound.getWidth()/2, imgButtonSound.getHeight());
		rect2 = new TextureRegion(imgButtonSound, imgButtonSound.getWidth()/2, 0, imgButtonSound.getWidth()/2, imgButtonSound.getHeight());
		if (!soundPlay) {
			btnSound = new Button("BSound", rect2, rect);
		} else {
			btnSound = new Button("BSound", rect, rect2);
		}
		btnSound.width = bGameWidth;
		btnSound.height = bGameHeight;
		btnSound.x = btnPause.x + (btnPause.width + 16/ssm)*2f;
		btnSound.y = btnPause.y;
		grpGame.addActor(btnSound);	
		btnSound.clickListener = new Button.ClickListener() { 
			public void clicked (Button button) {
				// The click sound plays before the toggle, so turning sound off still plays one
				// last click.
				if (soundPlay) SoundMenuSelect.play();
				
				if (!paused) {
					soundPlay = !soundPlay;
		
					grpGame.removeActor(btnSound);
					InitButtonSound();
				}				
			}
		};
	}
	
	public void InitParticles(){
		// Create particle effects
		parEffect = new ParticleEffect();
		parEffect.load(Gdx.files.internal("data/particles/par1"), Gdx.files.internal("data/particles"));
		// The two effects sit 64 pixels to either side of the screen centre.
		parEffect.setPosition(W/2 + 64, H/2);	
		
		parEffect2 = new ParticleEffect();
		parEffect2.load(Gdx.files.internal("data/particles/par2"), Gdx.files.internal("data/particles"));
		parEffect2.setPosition(W/2 - 64, H/2);	
	}
	
	public void InitAudio(){
		music = NewMusic("data/music.ogg");
		music.setLooping(true);	
		// Music starts looping as soon as assets load, whatever the saved toggles are.
		music.play();
		
		SoundCollide = NewSound("data/sounds/collide.wav");
		SoundDone = NewSound("data/sounds/done.mp3");
		SoundMenuEnter = NewSound("data/sounds/menuEnter.wav");
		SoundMenuSelect = NewSound("data/sounds/menuSelect.wav");
		SoundPower = NewSound("data/sounds/power.wav");
		SoundSplash = NewSound("data/sounds/splash.wav");
	}
	
	public Music NewMusic (String file) {
		return Gdx.audio.newMusic(Gdx.files.getFileHandle(file, Files.FileType.Internal));
	}

	public Sound NewSound (String file) {
		return Gdx.audio.newSound(Gdx.files.getFileHandle(file, Files.FileType.Internal));
	}  
	
	public void InputText(){
		// Text arrives through the callback after the dialog closes, so `message` is set
		// asynchronously rather than on return.
		textListener = new Input.TextInputListener() {
			public void input (String text) {
				message = text;
			}
	
			public void cancled () { 
				message = "cancled";
			}
		};
		input.setOnscreenKeyboardVisible(true);
		// The dialog is pre-filled with `playerName`.
		input.getTextInput(textListener, "enter your name", playerName);
	}
	
/** INIT OBJECTS **/	

	public void LoadGameData() {					
        // Clear objects        
        masObject.clear();
                        
        // Reset ball
        StartUp();
	}
	
	/**
	 * A speed of 0 makes `DrawBall` treat the ball as resting. `dec` is the friction per tick,
	 * applied twice. `slowdown` is the factor applied at each bounce.
	 */
	public void StartUp() {		
		// Set to default
		angle = 0;
		objBall.speed = 0;
		objBall.dec = 0.99f;
		objBall.slowdown = 0.99f;
		objBall.mx = 0;
		objBall.my = 0;
		objBall.x = objBall.xStart;
		objBall.y = objBall.yStart;		
	}
	
	public void InitBG(Texture img) {
	    /** BACKGROUND **/
	    
	    // Init region with background image
		int shift = (img.getHeight() - HM) / 2;
		rect = new TextureRegion(img, 0, shift, img.getWidth(), img.getHeight()-shift*2);
		actor = new Image("bg", rect);
		actor.width = W;
		actor.height = H;
		grpGame.addActor(actor);		
	}
	
	public void InitBGGame() {
	    /** BACKGROUND **/
	    
	    if (level > 1 && level <= 6) {		
		    // Add background game
	    	InitBG(imgBGGame);
	    }	    
	}
	
	public void InitBGStats() {
	    /* ADD BG STATS */
	    actBGStats = new Image("imgBGStats", imgBGStats);
	    actBGStats.width = W;
	    // The panel fills the 2-cell strip at the bottom that `cellSize` reserves.
	    actBGStats.height = 2 * cellSize;
	    actBGStats.x = 0;
	    actBGStats.y = 0;
		grpGame.addActor(actBGStats);
	}
	
	public void InitBorders() {
	    /* ADD BORDER */
	    for (int y=2; y<fh+2; y++) {			    	
	    	img = new Image("imgBorderTop", imgBorder);
		    img.width = cellSize;
		    img.height = cellSize;
		    img.x = 0;
		    img.y = H - (y * cellSize);
			grpGame.addActor(img);			
			img = new Image("imgBorderTop", imgBorder);
		    img.width = cellSize;
		    img.height = cellSize;
		    img.x = (fw+1) * cellSize;
		    img.y = H - (y * cellSize);
			grpGame.addActor(img);				    
	    }
	    for (int x=0; x<fw+2; x++) {			    	
	    	img = new Image("imgBorderTop", imgBorder);
		    img.width = cellSize;
		    img.height = cellSize;
		    img.x = x * cellSize;
		    img.y = 2 * cellSize;
			grpGame.addActor(img);			
			img = new Image("imgBorderTop", imgBorder);
		    img.width = cellSize;
		    img.height = cellSize;
		    img.x = x * cellSize;
		    img.y = (fh+3) * cellSize;
			grpGame.addActor(img);				    
	    }
	}
	
	public void InitTitle() {
		// Show title
		rect = new TextureRegion(imgTitle, 0, 0, imgTitle.getWidth(), imgTitle.getHeight());
		actor = new Image("bg", rect);
		actor.width = W*0.9f;
		// The height is the image height scaled by W/imgWidth, and the image is placed with a gap
		// of 0.2 of its height above it.
		actor.height = imgTitle.getHeight() / ((float)imgTitle.getWidth() / W);
		actor.x = (W - actor.width) / 2f;
		actor.y = H - actor.height*1.2f;
		grpGame.addActor(actor);		
	}	
	
	public void LoadLevel() {			
		// Load array from levels
		masLevel = gameLevel.masLevels[level-1];
		
		// Copy data to another array
		mas.clear();
		n = 0;
		for (int y=0; y<fh; y++) {
			for (int x=0; x<fw; x++) {
				mas.add(masLevel[n]);
				n++;
			}
		}
	}
	
	public void InitField() {
		/* ADD FIELD */			
		n = 0;
		masField.clear();
		for (int y=0; y<fh; y++) {
			for (int x=0; x<fw; x++) {
				obj = new GameObject();
				obj.name = "imgField"+n;
				obj.width = cellSize;
				obj.height = cellSize;
				obj.x = sx + (x * cellSize);
				// Row y=0 is at the top: the stage y of a field cell is 22c - y*c.
				obj.y = H - (sy*2 + (y * cellSize));				
				
				// Calculate position in array
			    obj.xp = (int) ((obj.x - sx + (obj.width / 2)) / obj.width);
			    // `yp` counts rows from the bottom. With sy = c and H = 24c, (20.5c - y*c)/c
			    // truncates to 20-y, so y=0 gives 20. This makes `obj.cell` differ from `n`; the
			    // lookups in this loop use `n`.
			    obj.yp = (int)(((obj.y - sy) - obj.height/2) / obj.height);
				obj.cell = obj.yp * fw + obj.xp;
							    
			    // Init ball in start point
				if (mas.get(n) == 1) {					
					mas.set(n, 0);
					objBall.xStart = (x * cellSize + sx);
					objBall.yStart = H - sy*2 - (y * cellSize);
				}
										
				// Add field
				obj.type = mas.get(n);
				if (obj.type>1) {
					// `imgField` is a strip of square frames, each as wide as the texture is high,
					// and the cell code is the frame index. Frame 1 serves as the ball image in
					// `InitBall`.
					rect = new TextureRegion(imgField, obj.type * imgField.getHeight(), 0, imgField.getHeight(), imgField.getHeight());
					obj.img = new Image(obj.name, rect);
					obj.img.width = obj.width;
					obj.img.height = obj.height;
					obj.img.x = obj.x;
					obj.img.y = obj.y;
					grpGame.addActor(obj.img);
	
					masField.add(obj);
				}
				n++;
			}
		}
	}
	
	public void InitBall() {
	    /* ADD BALL */
	    objBall.name = "imgBall";
	    objBall.x = objBall.xStart;
	    objBall.y = objBall.yStart;
		objBall.size = cellSize;
		// In the game screen, `LoadGameData` later calls `StartUp`, which resets this speed to 0.
		objBall.speed = 1f * ss;
		rect = new TextureRegion(imgField, imgField.getHeight(), 0, imgField.getHeight(), imgField.getHeight());
		objBall.img = new Image(objBall.name, rect);
		objBall.img.width = objBall.size;
		objBall.img.height = objBall.size;
		objBall.img.x = objBall.x;
		objBall.img.y = objBall.y;
		grpGame.addActor(objBall.img);
	}
	
	public void InitPointer() {
	    objPointer = new GameObject();
	    objPointer.name = "imgPointer";
	    // 51 by 32 is the unscaled size of one pointer frame in `imgPointer`, and `power` selects
	    // the frame.
	    objPointer.width = 51;
	    objPointer.height = 32;
	    objPointer.x = objBall.x + objBall.size + objPointer.width / 2f;
	    objPointer.y = objBall.y - objBall.size / 2f;
	    InitPointerImage();
	}
	
	public void InitPointerImage() {
		// Removes any earlier pointer by name, so at most one pointer actor exists.
		if (grpGame.findActor(objPointer.name)!=null) grpGame.removeActor(grpGame.findActor(objPointer.name));
	    rect = new TextureRegion(imgPointer, (int)power * (int)objPointer.width, 0, (int)objPointer.width, (int)objPointer.height);
	    objPointer.img = new Image(objPointer.name, rect);
	    objPointer.img.width = objPointer.width * ss;
	    objPointer.img.height = objPointer.height * ss;
	    // The rotation origin sits half a width to the left of the image, so the pointer swings
	    // around a point beside the ball. The rotation is negated because `angle` is measured with
	    // y pointing down.
	    objPointer.img.originX = -objPointer.img.width / 2f;
	    objPointer.img.originY = objPointer.img.height / 2f;	    
	    objPointer.img.x = objPointer.x;
	    objPointer.img.y = objPointer.y;
	    objPointer.img.rotation = -angle;
	    grpGame.addActor(objPointer.img);
	}
		
	public void DrawBall() {			
	    // CALC BALL IN FIELD ARRAY POSTION
	    objBall.xp = (int) ((objBall.x - sx + (objBall.size / 2)) / objBall.size);
	    // Uses H - y, so `yp` counts rows from the top and `cell` matches the row-major `mas`
	    // index. For a ball at its start row y, (c + y*c - c/2)/c truncates to y.
	    objBall.yp = (int) (((H - objBall.y - sy) - objBall.size/2) / objBall.size);
		objBall.cell = objBall.yp * fw + objBall.xp;
		
	    // A speed below 0.1 counts as resting. The ball stops, and the pointer is redrawn with the
	    // current power frame and placed beside the ball every tick.
	    if (objBall.speed<0.1) {
	    	objBall.move = false;
	    	InitPointerImage();
	    	objPointer.x = objBall.x + objBall.size +objPointer.width / 2f;
		    objPointer.y = objBall.y - objBall.size / 2f;
		    objPointer.img.x = objPointer.x;
		    objPointer.img.y = objPointer.y;
	    }
	    
	    if (objBall.move) {
	    	objBall.x += objBall.speed * Math.cos(objBall.angle * Math.PI / 180); // Add to X
	    	// `angle` comes from touch coordinates, where y points down, so subtracting the sine
	    	// moves the ball toward the touch point on screen.
	    	objBall.y -= objBall.speed * Math.sin(objBall.angle * Math.PI / 180); // Add to Y
	    	
		    objBall.img.x = objBall.x;
		    objBall.img.y = objBall.y;
			    	    
		    // Slow down the ball
		    objBall.speed *= objBall.dec;
		    objBall.speed *= objBall.dec;
		    
		    // Define angle
		    if (objBall.angle<0) objBall.angle += 360;
		    if (objBall.angle>360) objBall.angle -= 360;
		    
		    // Check collisions
		    CheckCollisionBorders();
		    CheckCollisionItems();
	    }

	    // Check ball hole
	    if (mas.get(objBall.cell)==3) {
	    	score += level * 100;	    	
	    	if (soundPlay) SoundDone.play(); 
	    	showSplash = true;
	    	ShowSplash("win");
	    }
	}
	
	public void CheckCollisionBorders() {
	    // The playable box spans sx..fw*cellSize horizontally and 3*sy..(fh+2)*cellSize
	    // vertically. Each test uses the next step's speed, clamps to the edge and steps back
	    // inside by one speed.
	    if (objBall.x - objBall.speed< sx) {
	        objBall.x = sx;
	        if (soundPlay) SoundCollide.play();
	        objBall.x += objBall.speed;    	    	
	        objBall.speed *= objBall.slowdown;
	        // Side walls mirror the angle horizontally, so 30 becomes 150. The top and bottom
	        // edges use 360-a, so 30 becomes 330.
	        objBall.angle = 180 - objBall.angle;
	    }
	    if (objBall.x + objBall.speed > fw*cellSize) {
	        objBall.x = fw*cellSize;
	        if (soundPlay) SoundCollide.play();
	        objBall.x -= objBall.speed;
	        objBall.speed *= objBall.slowdown;
	        objBall.angle = 180 - objBall.angle;
		}	
	    if (objBall.y - objBall.speed < sy*3) {
	        objBall.y = sy*3;
	        if (soundPlay) SoundCollide.play();
	        objBall.y += objBall.speed;
	        objBall.speed *= objBall.slowdown;
	        objBall.angle = 360 - objBall.angle;
	    }
	    if (objBall.y + objBall.speed > (fh+2)*cellSize) {
	        objBall.y = (fh+2)*cellSize;
	        if (soundPlay) SoundCollide.play();
	        objBall.y -= objBall.speed;
	        objBall.speed *= objBall.slowdown;
	        objBall.angle = 360 - objBall.angle;
	    }
	}
	
	public void CheckCollisionItems() {
		// Check X collisions with blocks
		if (objBall.xp>0 && objBall.cell-1>=0 && mas.get(objBall.cell-1)==wallNum) {
			if ((objBall.x+cellSize/5f)<(objBall.xp+1)*cellSize) {					
	    		if (soundPlay) SoundCollide.play();
				objBall.x += objBall.speed;
				objBall.speed *= objBall.slowdown;
				objBall.angle = 180 - objBall.angle;
			}
		}
		if (objBall.xp<fw && objBall.cell+1<fw*fh && mas.get(objBall.cell+1)==wallNum){
			if ((objBall.x-cellSize/5f)>(objBall.xp+1)*cellSize) {						
	    		if (soundPlay) SoundCollide.play();
				objBall.x -= objBall.speed;		    		
				objBall.speed *= objBall.slowdown;
				objBall.angle = 180 - objBall.angle;
			}
		}
		
		// Check Y collisions with blocks (mirror)					
		if (objBall.yp<fh && objBall.cell+fw<fw*fh && mas.get(objBall.cell+fw)==wallNum){
			if ((H-objBall.y-1*cellSize)>(objBall.yp+1)*cellSize) {
	    		if (soundPlay) SoundCollide.play();
				objBall.y += objBall.speed;
				objBall.speed *= objBall.slowdown;
				objBall.angle = 360 - objBall.angle;
			}						
		}
		// `cell-fw` is the cell above. The test H - y - 3c < (yp-1)c is the same as the ball being
		// above its aligned height of (yp+2)c.
		if (objBall.yp>0 && objBall.cell-fw>=0 && mas.get(objBall.cell-fw)==wallNum){
			if ((H-objBall.y-3*cellSize)<(objBall.yp-1)*cellSize) {
	    		if (soundPlay) SoundCollide.play();
				objBall.y -= objBall.speed;
				objBall.speed *= objBall.slowdown;
				objBall.angle = 360 - objBall.angle;
			}						
		}		
	}
	
	public void PowerUp() {
		// This runs once per physics tick while the touch is held, but only while the ball rests.
		// Every 10 ticks the power rises by `powerStep`, so at 60 fps the power climbs about six
		// steps per second.
		if (objBall.speed<0.1) {	
			countPower++;
			if (countPower>=10){
				countPower = 0;
				power += powerStep;		    	
	    		InitPointerImage();

		    	// Reaching 10 hides the pointer and wraps the power to 0, so holding the touch
		    	// cycles the power through 0..9.
		    	if (power>=10) {					
		    		grpGame.removeActor(grpGame.findActor(objPointer.name));
		    		power = 0;					
				}
				if (soundPlay) SoundPower.play();											    	
			}
		}
	}
	
	public void Strike() {
		// A strike sets the speed to twice the power (power 5 gives 10) and uses the current aim.
		// A strike at power 0 still counts as a move, and the next tick stops the ball again.
		if (status=="game" && objBall.speed<0.1) {
			objBall.move = true;
	    	objBall.speed = power * 2;
	    	objBall.angle = angle;		    	
	    	power=0;
	    	moves++;

	    	if (soundPlay) SoundCollide.play();
		}
	}
	
/** DRAW GRAPHICS AND PHYSICS **/
	
	@Override
	public void render() {		
		// Get delta time
		dt = Gdx.graphics.getDeltaTime();    
		// Accumulated frame time that `DrawScreenGame` uses to decide when a physics tick is due.
		curFrame += dt;
		
		// Get touch pos
		mouseX = input.getX()-camShiftX;		
		mouseY = input.getY()-camShiftY;		

		gl = Gdx.graphics.getGL10();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		// Set camera		
		batch.getProjectionMatrix().set(camera.combined);		
		batch.begin();
		
		// Set batch color
		batch.setColor(Color.WHITE);
		
		// Draw screen depending by status value
		if (status=="menu") {
			DrawScreenMenu();
		} else
		if (status=="levels") {
			DrawScreenLevels();
		} else 
		if (status=="game") {
			DrawScreenGame();
		} else
		if (status=="scores") {
			DrawScreenScore();    			
		} else
		if (status=="options") {
			DrawScreenOptions();    			
		} else
		if (status=="help") {
			DrawScreenHelp();    			
		} else
		if (status=="credits") {
			DrawScreenCredits();
		}
		
		batch.end();		
			
		// Stage updates are capped at 1/30 s per frame, so a long frame does not jump animations.
		stage.act(Math.min(dt, 1 / 30f));
		stage.draw();
	}
	
	public void DrawScreenMenu() {		
		// Draw only stage text and buttons
	}
	
	public void DrawScreenLevels() {
		// Draw only stage text and buttons
	}
	
	public void DrawScreenGame() {
		// If game not paused
		if (!paused) {
			CheckControls();		
			// At most one physics tick runs per frame, and only after more than 0.01 s has built
			// up. Since `curFrame` resets to 0, slow frames lose time instead of catching up, and
			// ball speed depends on frame rate.
			if (curFrame>0.01f) {
				curFrame = 0;
				DrawBall();
				if (touched) PowerUp();
			}
			DrawText();
		}		
	}
	
	public void DrawText() {
		// Show text info
		lblLevel.text = "Level: " + Integer.toString(level);
		lblMoves.text = "Moves: " + Integer.toString(moves);
		lblScore.text = "Score: " + Integer.toString(score);
		lblLives.text = "Lives: " + Integer.toString(lives);		
		// Show FPS
		lblFPS.text = Integer.toString(Gdx.graphics.getFramesPerSecond());
	}
	
	public void DrawScreenScore() {
		// Draw only stage text and buttons
	}
	
	public void DrawScreenOptions() {		
		// Draw only stage text and buttons		
	}
	
	public void DrawScreenHelp() {
		// Draw only stage text and buttons
	}
	
	public void DrawScreenCredits() {
		// Draw only stage text and buttons
	}
	
	public void InitTextHelp() {		
		// Show text
		Array<String> masHelp = new Array<String>();
		masHelp.add("Try to put the ball into the hole.");	
		masHelp.add("Touch and drag to change ball's direction.");			
		masHelp.add("Keep touching to increase the ball start speed.");						
		for (int i=0; i<masHelp.size; i++) {
			strText = masHelp.get(i);
			txtBounds = fontTitle.getBounds(strText);
			// Centres the block of lines. `lbl.y` works out to yStart + (H - h)/2 - i*lineHeight,
			// so the lines sit one line apart.
			yStart = (int) (masHelp.size*fontTitle.getLineHeight()/2f);
			lbl = new Label("txtHelp" + i, fontTitle, strText);
			lbl.x = (W - txtBounds.width)/2;
			lbl.y = yStart + (H - txtBounds.height - i*fontTitle.getLineHeight()*2f)/2f;
			lbl.touchable = false;
			grpGame.addActor(lbl);				
		}		
	}
	
	public void InitTextCredits() {		
		// Show text
		Array<String> masCredits = new Array<String>();
		masCredits.add("Game Author (c) 2011");
		masCredits.add("www.studio.example");		
		
		for (int i=0; i<masCredits.size; i++) {
			strText = masCredits.get(i);
			txtBounds = fontTitle.getBounds(strText);
			// Unlike the help text, spacing here uses `font`'s line height although the labels use
			// `fontTitle`.
			yStart = (int) (masCredits.size*font.getLineHeight()/2f);
			lbl = new Label("txtCredits" + i, fontTitle, strText);
			lbl.x = (W - txtBounds.width)/2;
			lbl.y = yStart + (H - txtBounds.height - i*font.getLineHeight()*2f)/2f;
			lbl.touchable = false;
			grpGame.addActor(lbl);				
		}		
	}	
		
	public void InitTextGet() {
		strText = "GET FULL GAME TO CONTINUE!";
		txtBounds = fontTitle.getBounds(strText);
		lbl = new Label("txtGet", fontTitle, strText);
		lbl.x = (W - txtBounds.width)/2;
		lbl.y = (H - txtBounds.height)/2;
		lbl.touchable = false;
		grpGame.addActor(lbl);
	}	
	
	public void CheckEnd() {
		// If no more holes on the field, end the level
		c = 0;
		for (int i=0; i < fw*fh; i++) {
			if (mas.get(i)==3) c++;
		}    		
		if (c==0) {
			showSplash = true;
			ShowSplash("win");				
		}	
	}
	
	public void CheckControls() {
		// Check for keys pressed (key codes 7 and 16 switch levels)
		if (input.isKeyPressed(7) && level<maxLevel) {
			level++;
			InitScreens();
		}					
		if (input.isKeyPressed(16) && level>1) {
			level--;
			InitScreens();
		}					
		
		// Set touch position
		objMouse.x = mouseX;
		objMouse.y = mouseY;
	    objMouse.xp = (int)((objMouse.x-sx)/cellSize);
	    objMouse.yp = (int)((objMouse.y-sy)/cellSize);
	    objMouse.cell = objMouse.yp*fw+objMouse.xp;
	    
	    if (!paused) {
	    	// A new touch starts aiming: the power restarts at 0, `touched` enables `PowerUp` on
	    	// each tick, and the start point is stored.
	    	if (input.justTouched()) {
		    	power = 0;
		    	touched = true;	
			    posPre.x = mouseX;
			    posPre.y = mouseY;
	    	}
	    	if (input.isTouched()) {
			    // Define distance and angle
			    distX = (int) (mouseX - objBall.x - objBall.size/2f);
			    distY = (int) (mouseY - (H - objBall.y - objBall.size/2f));			    
			    dist = (int) Math.sqrt(distX*distX + distY*distY);
			    angle = (float) Math.toDegrees(Math.atan2(distY, distX));
	    	} else if (touched) {
		    	touched = false;	    	
		    	Strike();				    		    	
				if (grpGame.findActor(objPointer.name)!=null) grpGame.removeActor(grpGame.findActor(objPointer.name));
	    	}	    
	    }
	}
	
	public void ShowSplash(String result) {	
		if (soundPlay) SoundSplash.play(); 
		grpSplash = new Group("splash");
		// Pausing freezes `DrawScreenGame` until `CloseSplash` clears the flag.
		paused = true;
		
		// BG
	    img = new Image("BGSplash", imgSplash);
	    // Sized by `ss` from the image's own size, then centred.
	    img.width = imgSplash.getWidth() * ss;
	    img.height = imgSplash.getHeight() * ss;
	    img.x = (W - img.width) / 2f;
	    img.y = (H - img.height) / 2f;
		grpSplash.addActor(img);			
	    
		// Add button
		rect = new TextureRegion(imgButtonBG, 0, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
		rect2 = new TextureRegion(imgButtonBG, imgButtonBG.getWidth()/2, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
		btn = new Button("btnNext", rect, rect2);
		btn.width = buttonWidth;
		btn.height = buttonHeight;
		btn.x = img.x + (img.width - btn.width) / 2f;
		btn.y = H/2 - btn.height*2f;
		btn.clickListener = new Button.ClickListener() { 
	    	public void clicked (Button button) {
				if (soundPlay) SoundMenuSelect.play();				
		    	CloseSplash();			    	
	    	}			    	
		};		    		
		grpSplash.addActor(btn);
		strText = "NEXT";
		txtBounds = font.getBounds(strText);			
	    lbl = new Label("lblBNext" + n, font, strText);
	    lbl.x = btn.x + (btn.width - txtBounds.width) / 2f;
	    lbl.y = btn.y + (btn.height + txtBounds.height) / 2f;
		lbl.touchable = false;
		grpSplash.addActor(lbl);
		
		// Add scores
		strText = "Score: " + score;
		txtBounds = fontTitle.getBounds(strText);
		lbl = new Label("lblSplashScore", fontTitle, strText);
		lbl.x = img.x + (img.width - txtBounds.width) / 2f;
		lbl.y = H/2 + txtBounds.height;
		lbl.touchable = false;
		grpSplash.addActor(lbl);
		
		// Show splash
		grpGame.addActor(grpSplash);		
		
		// Show ads
		myRequestHandler.showAds(true);
	}
	
	public void CloseSplash() {
		showSplash = false;
		paused = false;
		grpGame.removeActor(grpSplash);			
		
		// Below level 40 the level advances and is saved, unless the lite limit of level 6 sends
		// the player to the "get" screen. At level 40 the end screen follows. `status` stays
		// "game" when advancing, so `InitScreens` loads the next level.
		if (level < maxLevel) { 			 
			if (!lite || (lite && level < 6)) {
				level++;
				SaveInfo();
			} else {
				status = "get";
			}
		} else {
			status = "end";
		}

		// Hide ads
		myRequestHandler.showAds(false);
		
		// Go to new screen
		InitScreens();
	}
	
/** INPUT **/
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches are forwarded so stage buttons receive clicks. Returning false reports the event
		// as not handled.
		stage.touchDown(x, y, pointer, button);
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Records the actor that received the touch-up when the stage handled it.
		if (stage.touchUp(x, y, pointer, button)) {
			actor = stage.getLastTouchedChild();
		}	
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		stage.touchDragged(x, y, pointer);
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		stage.touchMoved(x, y);
		return false;
	}	

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	
/** HELPERS **/	
	
	@Override
	public void resize(int width, int height) {
		// Resets the batch projection to a pixel-sized 2D view of the new size.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);		
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// This releases the batch, stage, fonts, textures and audio created in create().
		batch.dispose();
		stage.dispose();
		font.dispose();
		fontButton.dispose();
		fontTitle.dispose();

		imgBGEnd.dispose();
		imgBGGame.dispose();
		imgBGMenu.dispose();
		imgBGOptions.dispose();
		imgBGStats.dispose();
		imgBLevel.dispose();
		imgBorder.dispose();
		imgButtonBG.dispose();
		imgButtonMusic.dispose();
		imgButtonPause.dispose();
		imgButtonSound.dispose();
		imgField.dispose();
		imgPointer.dispose();
		imgSplash.dispose();
		imgTitle.dispose();
		
		music.dispose();
		SoundCollide.dispose();
		SoundDone.dispose();
		SoundMenuEnter.dispose();
		SoundMenuSelect.dispose();
		SoundPower.dispose();
		SoundSplash.dispose();
	}		
}
