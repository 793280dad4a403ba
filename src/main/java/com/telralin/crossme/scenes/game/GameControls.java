/*
 * Turns single-finger touches on the puzzle grid into cell changes. A press first waits 200 ms and
 * then 300 ms more: lifting before that queues a 30 ms confirmation that advances one cell, while
 * holding on starts a long brush that paints a straight row or column. Near a screen edge the long
 * brush scrolls the camera and keeps painting. All timers run on the scene's Handler and share
 * selId, the touch start points and the history list, whose layer 0 holds the current move. Each
 * recorded change saves the cell's previous color and state, so undo and finger backtracking can
 * restore it.
 */
package com.telralin.crossme.scenes.game;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.andengine.BoxItem;
import com.telralin.crossme.andengine.HistoryList;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Управление игровым полем
 */
public class GameControls {
	
	/** Задержка перед началом определения длинного нажатия */
	public static final int DELAY_LONG_SELECT = 300;
	/** Задержка перед началом выбора */
	public static final int DELAY_SELECT = 200;
	/** Задержка перед подтверждением выбора */
	public static final int DELAY_CONFIRM = 30;
	
	/** Точка начала нажатия (экранные координаты) */
	private PointF startPoint = new PointF();
	/** Точка начала нажатия (координаты сцены) */
	private PointF startPointField = new PointF();
	/** Центр выделения при работе длинными нажатиями */
	private PointF pointLongCenter = new PointF();
	
	/** Последнее событие Touch */
	private TouchEvent lastTouchEvent;
	
	/** Выбранный ящик */
	private int selId = -1;
	/** Начальный выбранный ящик показывает с какой ячейки начал определятьо "длинное нажатие" */
	private int startLongSelId = -1;

	/** Текущий цвет кисти */
	public int colorId;
	/** Включено ли длинное выделение (длинная кисть) */
	protected boolean isLongSelect;
	
	/** Состояние последней кисти */
	private int longFillState;
	
	/** Список истории ходов */
	private HistoryList history = new HistoryList();

	/** Ссылка на объект Игровой сцены родительский */
	private GameScene game;

	/** Ссылка на класс спрайтов Игровой сцены */
	private GameSceneSprites sprites;
	
	/** Направление "длинной кисти" */
	private int longDirection = -1;
	
	/** Список колонок для проверки линий */
	private Set<Integer> xs = new HashSet<Integer>();
	/** Список строк для проверки линий */
	private Set<Integer> ys = new HashSet<Integer>();
	
	/** Обработчик */
	private Handler handler;
	
	/** Вибратор */
	private Vibrator vibrator;
	
	/** Конструктор
	 * 
	 * @param game Ссылка на Игровую сцену
	 */
	public GameControls(GameScene game) {
		this.game = game;
		this.sprites = game.sprites;
		this.handler = game.handler;
		// The vibrator is looked up only when the vibrate preference is on; otherwise it stays
		// null, which is why each vibrate call below checks it first.
		if (Preferences.getVibrate(game.context)) {
			vibrator = (Vibrator) game.context.getSystemService(Context.VIBRATOR_SERVICE);//здесь берем ссылку на сервис вибратора
		}
	}
	
	/** Обработка на очищение */
	public void onDestroy() {
		// Only the auto-scroll task is cancelled here; after game and sprites are nulled, the null
		// checks in select, selectLong and confirm stop a still-pending timer from touching them.
		handler.removeCallbacks(moveTask);
		game = null;
		sprites = null;
	}
	
	/** Обработка отмены нажатия */
	public void onTouchCancel() {
		// All four timers are dropped so no delayed selection, confirmation or scroll step fires
		// after the gesture ends; hideRing also leaves long-brush mode.
		handler.removeCallbacks(selectTask);
		handler.removeCallbacks(selectLongTask);
		handler.removeCallbacks(confirmTask);
		handler.removeCallbacks(moveTask);
		hideRing();
		// The selection is dropped only when the scene was not scrolling; either way scrolling is
		// switched back on.
		if (!game.isScroll) {
			if (selId != -1) {
				sprites.showRing(false);
				selId = -1;
			}
		}
		game.isScroll = true;
	}
	
	/** Обработка курсора (для 1 пальца) */
	public void onTouchEvent(TouchEvent pSceneTouchEvent) {
		// A second pointer cancels any pending or active selection instead of being handled as a
		// tap.
		if (pSceneTouchEvent.getMotionEvent().getPointerCount() > 1) {
			//Несколько пальцев - отмена выбора
			onTouchCancel();
		} else {
			// The last single-finger event is kept so moveTask can rebuild a scene event from its
			// raw screen position while the finger rests at an edge.
			lastTouchEvent = pSceneTouchEvent;
			switch (pSceneTouchEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:{
				// The start is stored twice: raw screen coordinates for the move threshold and
				// ring position, scene coordinates for choosing the long-brush axis and holding
				// it.
				startPoint.set(pSceneTouchEvent.getMotionEvent().getX(0),
							pSceneTouchEvent.getMotionEvent().getY(0));
				startPointField.set(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				int boxId = game.getBox((int) pSceneTouchEvent.getX(), (int) pSceneTouchEvent.getY());
				// Only an index inside 0..boxCount-1 starts the selection timer and stops
				// scrolling; a touch that maps to no cell leaves scrolling on.
				if (boxId >= 0 && boxId < game.boxCount) {
					selId = boxId;
					select(DELAY_SELECT);
					game.isScroll = false;
				}
				break;}
			case MotionEvent.ACTION_MOVE:
				if (isLongSelect) {
					// The ring follows the finger in screen coordinates, centered on it.
					sprites.ring.setPosition(pSceneTouchEvent.getMotionEvent().getX(0) - sprites.ring.getWidth()/2,
							pSceneTouchEvent.getMotionEvent().getY(0) - sprites.ring.getHeight()/2);
					// While auto-scroll runs, moveTask does the painting, so the finger position
					// is used here only when it is off.
					if (!isLongMoveEnabled) {
						int boxId = getBoxNum(pSceneTouchEvent);
						// setLongDirection returns true while the axis was still unset, so the
						// cell is looked up again in case the axis was just fixed and one
						// coordinate must now come from the start point.
						if (setLongDirection(pSceneTouchEvent, boxId)) {
							//Пересчитать, если направление ещё не было задано
							boxId = getBoxNum(pSceneTouchEvent);
						}
						finishLong(boxId);
					}
					checkLongMove(pSceneTouchEvent);
				} else if (selId != -1) { 
					// Moving more than sizeTouch screen pixels on either axis before the long
					// press turns the touch into a scroll: both timers are cancelled and the
					// selection dropped, so ACTION_UP queues no confirmation.
					if (Math.abs(startPoint.x - pSceneTouchEvent.getMotionEvent().getX(0)) > game.sizeTouch 
							|| Math.abs(startPoint.y - pSceneTouchEvent.getMotionEvent().getY(0)) > game.sizeTouch) {
						handler.removeCallbacks(selectLongTask);
						game.isScroll = true;
						selId = -1;
						handler.removeCallbacks(selectTask);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!isLongSelect) {
					if (selId != -1) {
						// A tap that lifts before the long press is confirmed after 30 ms; confirm
						// then advances the cell's state once.
						handler.postDelayed(confirmTask, DELAY_CONFIRM);
					}
				} else {
					// Lifting ends the long brush; its changes are already in history layer 0, so
					// nothing more is saved.
					selId = -1;
					hideRing();
				}
				handler.removeCallbacks(moveTask);
				handler.removeCallbacks(selectTask);
				handler.removeCallbacks(selectLongTask);
				break;
			}
		}
	}

	/**
	 * An index outside the field fills from selId to the matching field edge via checkLong. A new
	 * cell is painted with longFillState and the gap from the previous cell filled, unless the
	 * cell is already in the current move; then the finger has gone back and every cell recorded
	 * after it is restored and dropped from the layer. Example: if the layer lists 12, 13, 14, 15
	 * and the finger returns to 13, cells 14 and 15 get their saved color and state back and the
	 * layer keeps 12, 13.
	 */
	private void finishLong(int boxId) {
		if (boxId < 0 || boxId >= game.boxCount || selId == boxId) {
			//Клетка вне поля или не изменилась
			if (selId != -1 && selId != boxId) {
				checkLong(selId, boxId);
			}
		} else {
			int prevSelId = selId;
			selId = boxId;
			Box box = (Box) sprites.boxes.getChild(boxId);
			if (box != null) {
				int containsId = history.isContains(0, box.id);
				if (containsId == -1) {
					// A cell is painted only if its state differs from longFillState or, when
					// longFillState is 0, its color differs; a cell already matching is left out
					// of history.
					if (box.state != longFillState
							|| (longFillState == 0
									&& colorId != box.color)) {
						// The old state and color are saved before the change, so undo and
						// backtracking can restore them.
						history.add(box.id, box.state, box.color);
						box.setColor(colorId);
						box.setStateLast(longFillState);
						// The cell's column (getXById) and row (getYById) are rechecked after the
						// change.
						game.checkYLine(game.getXById(box.id));
						game.checkXLine(game.getYById(box.id));
					}
					// Fills the cells between the previous and the new cell, which covers jumps of
					// several cells between two move events.
					checkLong(prevSelId, boxId);
				} else {
					ArrayList<BoxItem> list = (ArrayList<BoxItem>) history.get(0);
					int removeFrom = -1;
					int i;
					for (i = 0; i < list.size(); i++ ) {
						BoxItem bi = list.get(i);
						if (selId == bi.id) {
							removeFrom = i;
						} else if (removeFrom != -1) {
							Box b = (Box) sprites.boxes.getChild(bi.id);
							b.setColor(bi.color);
							b.setState(bi.state);
							game.checkYLine(game.getXById(bi.id));
							game.checkXLine(game.getYById(bi.id));
						}
					}
					if (removeFrom != -1) {
						// Removing from the end keeps the indexes of the entries still to remove
						// valid.
						for (i = list.size() - 1; i > removeFrom; i--) {
							list.remove(i);
						}
					}
				}
				updateLongCount();
			}
		}
	}

	/**
	 * Once an axis is fixed, one coordinate comes from the start point so the brush stays on the
	 * starting column (direction 0) or row (direction 1) even if the finger drifts; with no axis
	 * yet the finger's own scene position is used.
	 */
	private int getBoxNum(TouchEvent pSceneTouchEvent) {
		int box;// Последнее выбранное поле
		switch (longDirection) {
		case 0:
			box = game.getBox((int) startPointField.x, (int) pSceneTouchEvent.getY());
			break;
		case 1:
			box = game.getBox((int) pSceneTouchEvent.getX(), (int) startPointField.y);
			break;
		default:
			box = game.getBox((int) pSceneTouchEvent.getX(), (int) pSceneTouchEvent.getY());
			break;
		}
		return box;
	}

	/**
	 * The axis is chosen once, on the first move onto a different valid cell: 0 (column) when
	 * vertical travel from the start exceeds horizontal, 1 (row) otherwise, so a tie picks the
	 * row. Example: start (100,100), finger (110,160) gives 10 < 60, so direction 0. Returns true
	 * whenever the axis was unset on entry, even if it stays unset.
	 */
	private boolean setLongDirection(TouchEvent pSceneTouchEvent, int boxId) {
		boolean result = true;
		if (longDirection == -1) {
			if (selId != -1 && boxId >= 0 && selId != boxId) {
				if (Math.abs(pSceneTouchEvent.getX() - startPointField.x)
						< Math.abs(pSceneTouchEvent.getY() - startPointField.y)) {
					longDirection = 0;
				} else {
					longDirection = 1;
				}
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Paints the cells between two indexes along the axis, stepping 1 on a row and hBoxCount on a
	 * column. The lower index is included and the higher excluded. Example with hBoxCount 10 on a
	 * column: from 53, to 23 paints 23, 33 and 43. Equal indexes paint that single cell.
	 */
	private void checkLong(int from, int to) {
		// A negative index is replaced by the edge cell reached from selId: -1 walks up to the top
		// row, -2 right to the row's last column, -3 down to the bottom row, -4 left to column 0;
		// selId then moves there. Example with hBoxCount 10: selId 34 and -2 give 39.
		if (to < 0) {//Задается направление ухода за границу поля
			switch (to) {
			case -1:
				for (to = selId; to - game.hBoxCount >= 0; to-=game.hBoxCount);
				break;
			case -2:
				for (to = selId; (to + 1) % game.hBoxCount > 0; to++);
				break;
			case -3:
				for (to = selId; game.hBoxCount + to < game.boxCount; to+=game.hBoxCount);
				break;
			case -4:
				for (to = selId; to % game.hBoxCount > 0; to--);
				break;
			default:
				break;
			}
			selId = to;
		}
		if (longDirection == 1) {
			if (from > to) {
				for (int i = to; i < from; i++) {
					checkLongBox(i);
				}
			} else if (from < to) {
				for (int i = from; i < to; i++) {
					checkLongBox(i);
				}
			} else if (from == to) {
				checkLongBox(from);
			}
		} else {
			if (from > to) {
				for (int i = to; i < from; i += game.hBoxCount) {
					checkLongBox(i);
				}
			} else if (from < to) {
				for (int i = from; i < to; i += game.hBoxCount) {
					checkLongBox(i);
				}
			} else if (from == to) {
				checkLongBox(from);
			}
		}
	}

	/**
	 * Paints one cell with the brush only if the current move (layer 0) has not touched it and it
	 * does not already match the brush, then refreshes the count and rechecks its column and row.
	 * The layer check keeps a cell from being recorded twice in one move.
	 */
	private void checkLongBox(int i) {
		Box box = (Box) sprites.boxes.getChild(i);
		if (box != null) {
			int containsId = history.isContains(0, box.id);
			if (containsId == -1) {//Если поле ещё не изменено в текущем ходе
				if (box.state != longFillState || 
						(longFillState == 0 
								&& colorId != box.color)) {
					history.add(box.id, box.state, box.color);
					box.setColor(colorId);
					box.setStateLast(longFillState);
					updateLongCount();
					game.checkYLine(game.getXById(box.id));
					game.checkXLine(game.getYById(box.id));
				}
			}
		}
	}

	/** Проверка на движение для длинной кисти */
	private void checkLongMove(TouchEvent pSceneTouchEvent) {
		// Directions follow screen edges: 0 top, 1 right, 2 bottom, 3 left. Only an edge along the
		// brush axis counts, and only while the first or last cell still lies beyond the camera
		// view on that side.
		int dir = -1;
		float x = pSceneTouchEvent.getMotionEvent().getX();
		float y = pSceneTouchEvent.getMotionEvent().getY();
		// The edge band is a tenth of cameraSizeExt; for example 800 gives an 80-pixel band.
		float dif = game.cameraSizeExt/10;
		if (game.width - x < dif && longDirection == 1) {
			//Правое - крайнее поле (последнее)
			int id = game.boxCount - 1;
			Box box = (Box) sprites.boxes.getChild(id);
			if (game.camera.getCenterX() + (game.camera.getWidth() / 2) < box.getX() + box.getWidth()) {
				dir = 1;
			}
		} else if (x < dif && longDirection == 1) {
			//Левое - крайнее поле (первое)
			int id = 0;
			Box box = (Box) sprites.boxes.getChild(id);
			if (game.camera.getCenterX() - (game.camera.getWidth() / 2) > box.getX()) {
				dir = 3;
			}
		} else if (game.height - y < dif && longDirection == 0) {
			//Нижнее поле
			int id = game.boxCount - 1;
			Box box = (Box) sprites.boxes.getChild(id);
			if (game.camera.getCenterY() + (game.camera.getHeight() / 2) < box.getY() + box.getHeight()) {
				dir = 2;
			}
		} else if (y < dif && longDirection == 0) {
			//Верхнее поле
			int id = 0;
			Box box = (Box) sprites.boxes.getChild(id);
			if (game.camera.getCenterY() - (game.camera.getHeight() / 2) > box.getY()) {
				dir = 0;
			}
		}
		// Leaving the band stops scrolling; entering it starts moveTask once and records the
		// selected cell's center, so scroll lookups stay on the brush's row or column.
		if (dir == -1) {
			handler.removeCallbacks(moveTask);
			isLongMoveEnabled = false;
		} else if (!isLongMoveEnabled) {
			isLongMoveEnabled = true;
			moveDirection = dir;
			Box box = (Box) game.sprites.boxes.getChild(selId);
			if (box != null) {
				pointLongCenter.set(box.getX() + box.getWidth()/2, box.getY() + box.getHeight()/2);
				handler.post(moveTask);
			}
		}
	}
	
	/** Шаг двигалки */
	public static final int MOVE_STEP = 15;
	/** Включена ли автопрокрутка длинной кисти у края экрана */
	protected boolean isLongMoveEnabled;
	/** Направление движения */
	private int moveDirection = -1;
	
	/** Автопрокрутка камеры при длинной кисти у края экрана */
	private Runnable moveTask = new Runnable() {
			// Runs while the finger rests in an edge band. The last raw touch is converted with
			// the current camera each time, so the same finger position maps to new field
			// coordinates after every step.
			public void run() {
				float x, y;
				boolean isChange = true; 
				TouchEvent pSceneTouchEvent = TouchEvent.obtain(lastTouchEvent.getMotionEvent().getX(), 
										lastTouchEvent.getMotionEvent().getY(),
										lastTouchEvent.getAction(), 
										lastTouchEvent.getPointerID(), 
										lastTouchEvent.getMotionEvent());
				game.camera.convertCameraSceneToSceneTouchEvent(pSceneTouchEvent);
				// isChange is true when the finger's scene point is already past the field edge in
				// the scroll direction (the field begins hNumCount or vNumCount cells of SIZE_BOX
				// in); then nothing scrolls and the task is not posted again.
				switch (moveDirection) {
				case 0:
					y = pSceneTouchEvent.getY();
					isChange = y < (game.vNumCount * GameScene.SIZE_BOX);
					break;
				case 2:
					y = pSceneTouchEvent.getY();
					isChange = y > ((game.vBoxCount + game.vNumCount)  * GameScene.SIZE_BOX);
					break;
				case 3:
					x = pSceneTouchEvent.getX();
					isChange = x < (game.hNumCount * GameScene.SIZE_BOX);
					break;
				case 1:
					x = pSceneTouchEvent.getX();
					isChange = x > ((game.hBoxCount + game.hNumCount) * GameScene.SIZE_BOX);
					break;
				default:
					if (!(pSceneTouchEvent.getX() < (game.hNumCount * GameScene.SIZE_BOX) 
							|| pSceneTouchEvent.getX() > ((game.hBoxCount + game.hNumCount) * GameScene.SIZE_BOX)
							|| pSceneTouchEvent.getY() < (game.vNumCount * GameScene.SIZE_BOX) 
							|| pSceneTouchEvent.getY() > ((game.vBoxCount + game.vNumCount)  * GameScene.SIZE_BOX))) {
						isChange = false;
					}
					break;
				}

				if (!isChange) {
					int id = -1;
					// The step is 15 screen pixels, so it is divided by zoom: at zoom 2 the center
					// moves 7.5 scene units.
					final float zoom = game.camera.getZoomFactor();
					switch (moveDirection) {
					case 1:
						float cx = game.camera.getCenterX() + (MOVE_STEP / zoom);
						game.camera.setCenter(cx, game.camera.getCenterY());
						// The y of the selected cell's center keeps the lookup on the brush's row
						// despite vertical drift.
						id = game.getBox(pSceneTouchEvent.getX(), pointLongCenter.y);
						break;
					case 3:
						cx = game.camera.getCenterX() - (MOVE_STEP / zoom);
						game.camera.setCenter(cx, game.camera.getCenterY());
						id = game.getBox(pSceneTouchEvent.getX(), pointLongCenter.y);
						break;
					case 2:
						cx = game.camera.getCenterY() + (MOVE_STEP / zoom);
						game.camera.setCenter(game.camera.getCenterX(), cx);
						// The x of the selected cell's center keeps the lookup on the brush's
						// column despite horizontal drift.
						id = game.getBox(pointLongCenter.x, pSceneTouchEvent.getY());
						break;
					case 0:
						cx = game.camera.getCenterY() - (MOVE_STEP / zoom);
						game.camera.setCenter(game.camera.getCenterX(), cx);
						id = game.getBox(pointLongCenter.x, pSceneTouchEvent.getY());
						break;
					default:
						break;
					}
					TouchEvent.recycle(pSceneTouchEvent);
					// Scrolling repeats every 50 ms while a cell is found (getBox gives -1 or
					// less for none). Otherwise the task stops.
					if (id >= 0) {
						finishLong(id);
						handler.postDelayed(this, 50);
					} else {
						handler.removeCallbacks(this);
					}
				}
			}
		};
		
		
	/** Отмена последнего хода */
	public void onUndo() {
		// The newest layer, one whole move, is undone at once with a 40 ms vibration.
		if (history.size() > 0) {
			if (vibrator != null) {
				vibrator.vibrate(40);
			}
			// xs and ys collect distinct columns and rows so each line is rechecked once, after
			// every cell of the move is restored and the layer removed.
			xs.clear();
			ys.clear();
			ArrayList<BoxItem> list = (ArrayList<BoxItem>) history.get(0);
			for (BoxItem bi : list) {
				Box box = (Box) sprites.boxes.getChild(bi.id);
				box.setColor(bi.color);
				box.setState(bi.state);
				xs.add(game.getXById(bi.id));
				ys.add(game.getYById(bi.id));
			}
			history.remove();
			for (int x : xs) {
				game.checkYLine(x);
			}
			for (int y : ys) {
				game.checkXLine(y);
			}
		}
	}

	/** Снять отметку последнего хода с ячеек предыдущего хода */
	private void checkUnLast() {
		// Called right after finish opens a new layer, so layer 1 is the previous move; its cells
		// lose their last-move mark except the selected one, which keeps the mark it just got.
		if (history.size() > 1) {
			ArrayList<BoxItem> list = (ArrayList<BoxItem>) history.get(1);
			for (BoxItem bi : list) {
				if (bi.id != selId) {
					((Box) sprites.boxes.getChild(bi.id)).setUnLast();
				}
			}
		}
	}

	/** Снять отметку последнего хода */
	public void completeLast() {
		// Clears the last-move mark from every cell of the newest move; the move stays in history.
		if (history.size() > 0) {
			ArrayList<BoxItem> list = (ArrayList<BoxItem>) history.get(0);
			for (BoxItem bi : list) {
				((Box) sprites.boxes.getChild(bi.id)).setUnLast();
			}
		}
	}

	/** Событие нажатия на панели интерфейса*/
	public void onHudTouch() {
		// A HUD touch drops a pending or long selection and its timers; a queued confirmTask then
		// finds selId -1 and does nothing.
		if (selId != -1) {
			if (isLongSelect) {
				hideRing();
			}
			selId = -1;
			handler.removeCallbacks(selectTask);
			handler.removeCallbacks(selectLongTask);
		}
	}

	/** Прервать управление по паузе*/
	public void onPause() {
		// Cancels every timer and the long brush and restores scrolling, so nothing fires while
		// paused.
		handler.removeCallbacks(moveTask);
		handler.removeCallbacks(selectTask);
		handler.removeCallbacks(selectLongTask);
		handler.removeCallbacks(confirmTask);
		hideRing();
		selId = -1;
		game.isScroll = true;
	}

	
	/** Запустить таймер для определения короткого нажатия */
	private void select(long delay) {
		handler.postDelayed(selectTask, delay);
	}
	
	/** Таймер для определения короткого нажатия */
	private Runnable selectTask = new Runnable() {
		@Override
		public void run() {
			select();
		}
	};
	
	/** Функция нажатия на ячейку (запуск таймера длинного нажатия)*/
	private void select() {
		// Runs 200 ms after the press and arms the 300 ms long-press timer, so a long press starts
		// about 500 ms after ACTION_DOWN; skipped while a long brush is active.
		if (!isLongSelect) {
			handler.postDelayed(selectLongTask, DELAY_LONG_SELECT);
		}
		handler.removeCallbacks(selectTask);
		// game is null after onDestroy, which does not cancel this timer.
		if (game != null) {
			game.isScroll = false;
		}
	}
	
	/** Таймер для определения длинного нажатия */
	private Runnable selectLongTask = new Runnable() {
		@Override
		public void run() {
			selectLong();
		}
	};
	
	/** Начать длинное выделение с выбранной ячейки */
	private void selectLong() {
		// longFillState is the first cell's next state, taken before finish advances that cell, so
		// every cell of the stroke gets the state the first one gets; finish also opens the layer
		// the whole stroke shares as one undo step.
		if (sprites != null && sprites.boxes != null && selId >= 0) {
			startLongSelId = selId;
			Box box = (Box) sprites.boxes.getChild(selId);
			if (box != null) {
				box.setColor(colorId);
				longFillState = box.getNextState(box.state);
				finish(selId);
				updateLongCount();
				showRing();
				if (vibrator != null) {
					vibrator.vibrate(40);
				}
			}
		}
	}

	private void updateLongCount() {
		int count;
		if (longDirection == 1) {
			// The count is the stroke length in cells: on a row the index distance plus one,
			// otherwise the distance divided by hBoxCount plus one. Example with hBoxCount 10:
			// start 23, selId 63 gives 40/10+1 = 5.
			count = Math.abs(startLongSelId - selId) + 1;
		} else {
			count = (Math.abs(startLongSelId - selId) / game.hBoxCount) + 1;
		}
		sprites.setLongNum(count);
	}

	/** Убрать мишень */
	private void hideRing() {
		// All long-brush state is reset, including the axis, so the next long press picks a new
		// one.
		sprites.showRing(false);
		startLongSelId = -1;
		longDirection = -1;
		isLongSelect = false;
		isLongMoveEnabled = false;
	}

	/** Включить мишень */
	private void showRing() {
		// The ring appears at the screen point where the press began.
		sprites.ring.setPosition(startPoint.x - sprites.ring.getWidth()/2, 
								startPoint.y - sprites.ring.getHeight()/2);
		sprites.showRing(true);
		isLongSelect = true;
	}
	
	/** Применить следующее состояние к ячейке и записать ход в историю */
	private void finish(int boxId) {
		// Opening a new layer before saving and advancing the cell makes each tap and each stroke
		// a separate undo step.
		if (sprites != null && sprites.boxes != null) {
			Box box = (Box) sprites.boxes.getChild(boxId);
			if (box != null) {
				box.setColor(colorId);
				history.newLayer();
				history.add(box.id, box.state, box.color);
				box.setStateLast(box.getNextState(box.state));
				checkUnLast();
				game.checkYLine(game.getXById(box.id));
				game.checkXLine(game.getYById(box.id));
			}
		}
	}
	
	/** Подтвердить короткое нажатие */
	public void confirm() {
		// Does nothing if no cell is selected or the scene is gone; otherwise advances the cell
		// once and hands control back to scrolling.
		if (!(selId == -1 || game == null)) {
			// A direct call cancels the queued confirmTask so the same tap is not applied twice.
			handler.removeCallbacks(confirmTask);
			finish(selId);
			selId = -1;
			game.isScroll = true;
		}
	}
	
	/** Таймер на подтверждение короткого нажатия */
	private Runnable confirmTask = new Runnable() {
		@Override
		public void run() {
			confirm();
		}
	};
	
}
