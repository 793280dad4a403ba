/*
 * Marks which clue numbers of a row or column are already satisfied by the board. Callers queue
 * row or column indices with checkHLine, checkVLine or checkAllLines. A background thread drains
 * the queues and, for each line, expands the box states and the clue numbers into one value per
 * cell. It aligns the clues at their leftmost fit (forward) and their rightmost fit (backward, on
 * reversed copies), then shows a cross sprite over each clue whose block matches cells of its
 * color in both fits. The working lists are shared fields used only by that thread, and
 * game.numCrossActiveCount is kept in step with the visible crosses.
 */
package com.telralin.crossme.scenes.game;

import com.telralin.crossme.andengine.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;

public class NumCross {

	private boolean debug = false;
	
	/**
	 * Per-cell codes for the current line: a box in state 0 gives its color, state 1 gives -2 and
	 * state 2 gives -1; the BW lists are reversed copies made in analyze.
	 */
	private ArrayList<Integer> linesSimpleFW = new ArrayList<Integer>();
	private ArrayList<Integer> linesSimpleBW = new ArrayList<Integer>();
	private ArrayList<Integer> numsSimpleFW = new ArrayList<Integer>();
	private ArrayList<Integer> numsSimpleBW = new ArrayList<Integer>();
	
	/**
	 * Result list returned by analyze and reused on every call, so a caller must finish reading it
	 * before the next analysis.
	 */
	ArrayList<Integer> analyzed = new ArrayList<Integer>();
	
	/**
	 * Clue indices reported by find, each counted in the order of its own nums list.
	 */
	private ArrayList<Integer> findFW = new ArrayList<Integer>();
	private ArrayList<Integer> findBW = new ArrayList<Integer>();
	
	/**
	 * Pending column (taskX) and row (taskY) indices; synchronized because other threads add while
	 * the worker removes.
	 */
	private List<Integer> taskX = Collections.synchronizedList(new ArrayList<Integer>());
	private List<Integer> taskY = Collections.synchronizedList(new ArrayList<Integer>());
	
	/**
	 * Worker loop: drains all queued columns, then all rows, then asks the game to check
	 * completion once per batch. It polls every 30 ms while idle and ends once onDestroy clears
	 * game; an exception in a batch is printed and the loop goes on.
	 */
	Thread thread = new Thread(new Runnable() {
		
		public void run() {
			try {
				while (game != null) {
					try {
						if (taskX.size() != 0 || taskY.size() != 0) {
							while (taskX.size() != 0) {
								int x = taskX.remove(0);
								checkVLineInner(x);
							}
							while (taskY.size() != 0) {
								int y = taskY.remove(0);
								checkHLineInner(y);
							}
							if (game != null)
								game.checkComplete();
						} else {
							Thread.sleep(30);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Thread.currentThread().interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	});
	
	private GameScene game;
	
	public NumCross(GameScene g) {
		this.game = g;
		// Runs one priority step below the creating thread; it must start only after game is set,
		// because the loop exits at once while game is null.
		thread.setPriority(Thread.currentThread().getPriority() - 1);
		thread.start();
	}
	
	public void onDestroy() {
		// Clearing game makes the worker leave its loop after the current batch, and makes any
		// remaining queued line checks do nothing.
		game = null;
	}
	
	public void checkHLine(int y) {
		// Only queues the row; the check itself runs later on the worker thread.
		taskY.add(y);
	}
	
	private void checkHLineInner(int y) {
		if (game != null) {
			findLinesH(y);
			// Both code lists must be rebuilt before analyze, which reads them; with no color
			// array every clue counts as color 0.
			findNums(game.crossword.l[y], game.crossword.cl==null?null:game.crossword.cl[y]);
			ArrayList<Integer> approved = analyze(game.crossword.l[y].length);
			ArrayList<Sprite> listCross;
			ArrayList<Sprite> listCross2;
			try {
				// Crosses for this row are keyed by vNumCount+y; the negated key holds an optional
				// second set in reverse clue order.
				listCross = game.sprites.leftNumMap.get(game.vNumCount+y);
				listCross2 = game.sprites.leftNumMap.get(-(game.vNumCount+y));
			} catch (ClassCastException e) {
				e.printStackTrace();
				return;
			}

			// All crosses are hidden first, decrementing the active count only for ones that were
			// visible; then the approved clues are shown and counted, so the count matches the
			// visible crosses of the first set.
			for (Sprite cross: listCross) {
				if (cross.isVisible()) {
					cross.setVisible(false);
					game.numCrossActiveCount--;
				}
			}
			if (listCross2 != null) {
				for (Sprite cross: listCross2) {
					if (cross.isVisible())
						cross.setVisible(false);
				}
			}
			if (approved != null && approved.size() != 0) {
				for (int i: approved) {
					listCross.get(i).setVisible(true);
					if (listCross2 != null) {
						// The second set lists clues in reverse, so clue i of n sits at n-1-i.
						listCross2.get(listCross2.size()-1-i).setVisible(true);
					}
					game.numCrossActiveCount++;
				}
			}
		}
		
	}
	
	public void checkVLine(int x) {
		taskX.add(x);
	}
	
	/**
	 * Same steps as checkHLineInner for column x, using the t/ct clues and topNumMap keyed by
	 * hNumCount+x.
	 */
	private void checkVLineInner(int x) {
		if (game != null) {
			findLinesV(x);
			findNums(game.crossword.t[x], game.crossword.ct==null?null:game.crossword.ct[x]);
			ArrayList<Integer> approved = analyze(game.crossword.t[x].length);
			ArrayList<Sprite> listCross;
			ArrayList<Sprite> listCross2;
			try {
				listCross = game.sprites.topNumMap.get(game.hNumCount + x);
				listCross2 = game.sprites.topNumMap.get(-(game.hNumCount+x));
			} catch (ClassCastException e) {
				e.printStackTrace();
				return;
			}
			for (Sprite cross: listCross) {
				if (cross.isVisible()) {
					cross.setVisible(false);
					game.numCrossActiveCount--;
				}
			}
			if (listCross2 != null) {
				for (Sprite cross: listCross2) {
					if (cross.isVisible())
						cross.setVisible(false);
				}
			}
			if (approved != null && approved.size() != 0) {
				for (int i: approved) {
					listCross.get(i).setVisible(true);
					if (listCross2 != null) {
						listCross2.get(listCross2.size()-1-i).setVisible(true);
					}
					game.numCrossActiveCount++;
				}
			}
		}
	}
	
	/**
	 * Queues every column (hBoxCount of them) and every row (vBoxCount); the worker handles the
	 * columns first.
	 */
	public void checkAllLines() {
		for (int i = 0; i < game.hBoxCount; i++) {
			checkVLine(i);
		}
		for (int i = 0; i < game.vBoxCount; i++) {
			checkHLine(i);
		}
	}
	
	/**
	 * Builds linesSimpleFW for row y, reading boxes in row-major order (index hBoxCount*y+i).
	 * Boxes are grouped into runs, state-0 boxes only with the same color and other states by
	 * state alone, and each run is written out one code per box.
	 */
	private void findLinesH(int y) {
		linesSimpleFW.clear();
		int b = 0;
		int state = -1;
		int color = -1;
		for (int i = 0; i < game.hBoxCount; i++) {
			Box box = (Box)game.sprites.boxes.getChild(game.hBoxCount*y + i);
			if (state == -1) {
				state = box.state;
				color = box.color;
			}
			if ((box.state == state && (box.color == color || box.state != 0)))  
				b++;
			else {
				addLine(linesSimpleFW, b, state, color);
				state = box.state;
				color = box.color;
				b = 1;
			}
			state = box.state;
		}
		// Flushes the last run; b is zero only when the row has no boxes.
		if (b != 0) {
			addLine(linesSimpleFW, b, state, color);
		}
	}
	
	/**
	 * Maps a box state to a cell code: state 0 writes the color, state 1 writes -2, state 2 writes
	 * -1, repeated length times.
	 */
	private void addLine(ArrayList<Integer> list, int length, int type, int color) {
		switch (type) {
			case 0:
				addLine(list, length, color);
				break;
			case 1:
				addLine(list, length, -2);
				break;
			case 2:
				addLine(list, length, -1);
				break;
		}
	}
	
	private void addLine(ArrayList<Integer> l, int length, int id) {
		for (int i=0; i<length; i++) {
			l.add(id);
		}
	}
	
	/**
	 * Column version of findLinesH: box (x, i) sits at index hBoxCount*i+x.
	 */
	private void findLinesV(int x) {
		linesSimpleFW.clear();
		int b = 0;
		int state = -1;
		int color = -1;
		for (int i = 0; i < game.vBoxCount; i++) {
			Box box = (Box)game.sprites.boxes.getChild(game.hBoxCount*i + x);
			if (state == -1) {
				state = box.state;
				color = box.color;
			}
			if ((box.state == state && (box.color == color || box.state != 0)))  
				b++;
			else {
				addLine(linesSimpleFW, b, state, color);
				state = box.state;
				color = box.color;
				b = 1;
			}
		}
		if (b != 0) {
			addLine(linesSimpleFW, b, state, color);
		}
	}
	
	/**
	 * Builds numsSimpleFW from the clues, last clue first: each clue adds its color once per unit
	 * of its value, and a single -1 separates two neighbouring clues of the same color. For
	 * example, clues [2,1] of one color give [0, -1, 0, 0].
	 */
	private void findNums(int[] n, int[] colors) {
		numsSimpleFW.clear();
		int prevNumColor = -1;
		for (int i = n.length - 1; i >= 0; i--) {
			int color = 0;
			if (colors != null) {
				color = colors[i];
			}
			if (prevNumColor == color) {
				addLine(numsSimpleFW, 1, 2, color);
			}
			addLine(numsSimpleFW, n[i], 0, color);
			prevNumColor = color;
		}
	}
	
	/**
	 * Returns the settled clue indices in clue-array order. Forward, the clue cells start packed
	 * at the left and padded with -1 to the line length, and compareLines shifts blocks right
	 * until each colored cell is covered. Backward does the same on reversed copies, giving the
	 * rightmost fit. A clue is approved when find reports it in both; a failed fit returns an
	 * empty list.
	 */
	private ArrayList<Integer> analyze(int numcount) {
		analyzed.clear();
		// With no clue cells, cross 0 is approved only when no cell holds a color; the first
		// colored cell returns the empty list.
		if (numsSimpleFW.size() == 0) {
			for (int i: linesSimpleFW) {
				if (i < 0) 
					continue;
				else
					return analyzed; 
			}
			analyzed.add(0);
			return analyzed;
		}
		
		// Forward
		copyReverse(linesSimpleFW, linesSimpleBW);
		copyReverse(numsSimpleFW, numsSimpleBW);
		boolean result;
		
		if (debug) System.out.println( "FW");
		while (numsSimpleFW.size() < linesSimpleFW.size()) {
			numsSimpleFW.add(-1);
		}
		if (debug) System.out.println( "l " + printList(linesSimpleFW));
		if (debug) System.out.println( "n " + printList(numsSimpleFW));
		result = compareLines(linesSimpleFW, numsSimpleFW, false);
		if (debug) System.out.println( "compareLines fw " + result);
		if (debug) System.out.println( "p " + printPositions(linesSimpleFW.size()));
		if (debug) System.out.println( "l " + printList(linesSimpleFW));
		if (debug) System.out.println( "n " + printList(numsSimpleFW));
		if (!result)
			return analyzed;
		
		find(findFW, linesSimpleFW, numsSimpleFW);
		if (debug) System.out.println( "FW " + printList(findFW));
		
		// Backward
		if (debug) System.out.println( "BW");
		while (numsSimpleBW.size() < linesSimpleBW.size()) {
			numsSimpleBW.add(-1);
		}
		if (debug) System.out.println( "p " + printPositions(linesSimpleBW.size()));
		if (debug) System.out.println( "l " + printList(linesSimpleBW));
		if (debug) System.out.println( "n " + printList(numsSimpleBW));
		result = compareLines(linesSimpleBW, numsSimpleBW, false);
		if (debug) System.out.println( "compareLines bw " + result);
		if (debug) System.out.println( "la " + printList(linesSimpleBW));
		if (debug) System.out.println( "na " + printList(numsSimpleBW));
		if (!result)
			return analyzed;
		
		find(findBW, linesSimpleBW, numsSimpleBW);
		if (debug) System.out.println( "BW " + printList(findBW));
		
		// Compare FW and BW
		for (Integer q: findBW) {
			if (findFW.contains(numcount-1-q)) {
				if (debug) System.out.println( "MATCH " + q);
				analyzed.add(q);
			}
		}
		return analyzed;
	}
	
	/**
	 * Walks lines and nums together, numbering each block of equal non-negative nums. numLength
	 * counts the current block, and lineLength counts line cells equal to the block color since
	 * the block start or the last -1/-2 line cell. When a block ends at a -1/-2 num, a color
	 * change or the list end, its number is recorded if both lengths are equal.
	 */
	private void find(ArrayList<Integer> result, ArrayList<Integer> lines, ArrayList<Integer> nums) {
		result.clear();
		int numLength = 0;
		int lineLength = 0;
		int num = 0;
		int c = 0;
		int nprev = -3;
		while (c < lines.size()) {
			int l = lines.get(c);
			int n = nums.get(c);
			switch (n) {
				case -2:
				case -1:
					if (numLength != 0) {
						if (lineLength == numLength) {
							if (debug) System.out.println( "FIND 0 lineLength="+lineLength+" numLength="+numLength+" num="+num);
							result.add(num);
						}
						numLength = 0;
						num++;
					}
					break;
				default:
					if (n == nprev) {
						numLength++;
					} else {
						if (numLength != 0) {
							if (lineLength == numLength) {
								if (debug) System.out.println( "FIND 1 lineLength="+lineLength+" numLength="+numLength+" num="+num);
								result.add(num);
							}
							num++;
						}
						numLength = 1;
						lineLength = 0;
					}
					break; 
			}
			switch (l) {
				case -2:
				case -1:
					lineLength = 0;
					break;
				default:
					if (n == l) {
						lineLength++;
					} else { 
						// A cell of another color restarts the count at 1 inside a block, and at 0
						// over a gap.
						if (n >= 0) {
							lineLength = 1;
						} else {
							lineLength = 0;
						}
					}
					break;
			}
			nprev = n;
			c++;
		}
		if (numLength != 0) {
			if (lineLength == numLength) {
				if (debug) System.out.println( "FIND 2 lineLength="+lineLength+" numLength="+numLength+" num="+num);
				result.add(num);
			}
		}
	}
	
	/**
	 * Scans cell by cell. A -2 line cell covered by a color pushes that block past it with
	 * moveFrom, and a colored line cell not covered by its color pulls a block of that color
	 * forward to end there with moveTo; -1 line cells accept anything. With verify set nothing
	 * moves and any mismatch fails. A non-verify pass is followed by a verify pass, and if that
	 * fails because a later move disturbed an earlier cell, the whole pass repeats.
	 */
	private boolean compareLines(ArrayList<Integer> lines, ArrayList<Integer> nums, boolean verify) {
		if (debug) if (verify) System.out.println( "verifyLines"); else System.out.println( "compareLines");
		int c = 0;
		while (c < lines.size()) {
			int l = lines.get(c);
			int n = nums.get(c);
			switch (l) {
				case -2:
					if (n != l && n != -1) {
						if (verify) {
							if (debug) System.out.println( "RETURN 0.0 c="+c);
							return false;
						}
						boolean result = moveFrom(c, n, lines, nums);
						if (!result) {
							if (debug) System.out.println( "RETURN 0.0 c="+c);
							return false;
						}
					}
					c++;
					continue;
				case -1:
					c++;
					continue;
				default:
					if (n != l) {
						if (verify) {
							if (debug) System.out.println( "RETURN 2.0 c="+c);
							return false;
						}
						boolean result = moveTo(c, c-1, l, lines, nums);
						if (!result) {
							if (debug) System.out.println( "RETURN 2.0 c="+c);
							return false;
						}
					}
					c++;
					continue;
			}
		}
		if (debug) System.out.println( "compareLines successful");
		if (debug) System.out.println( "la " + printList(lines));
		if (debug) System.out.println( "na " + printList(nums));
		if (!verify) {
			boolean result = compareLines(lines, nums, true);
			if (!result) {
				if (debug) System.out.println( "compareLines verify failed, retry");
				if (debug) System.out.println( "la " + printList(lines));
				if (debug) System.out.println( "na " + printList(nums));
				return compareLines(lines, nums, false);
			} else
				return true;
		} else {
			return true;
		}
	}
	
	/**
	 * Finds the run of nmoved that covers pos or lies nearest before it, scanning left from pos
	 * and then extending its end rightwards. It asks moveTo to shift the run to end at pos+length,
	 * so it starts just after pos, and fails if the run would pass the line end or none is found.
	 */
	private boolean moveFrom(int pos, int nmoved, ArrayList<Integer> lines, ArrayList<Integer> nums) {
		// pos - начало того что еще надо сдвинуть
		if (debug) System.out.println("moveLastFrom pos="+pos);
		int begin = -1;
		int end = -1;
		int n;
		int c = pos;
		boolean start = false;
		while (c >= 0) {
			n = nums.get(c);
			if (n == nmoved) {
				if (start == false)
					end = c;
				begin = c;
				start = true;
			}
			if (start == true && n != nmoved)
				break;
			c--;
		}
		
		c = end + 1;
		while (c < nums.size()) {
			n = nums.get(c);
			if (n != nmoved)
				break;
			end = c;
			c++;
		}
		boolean moved;
		if (debug) System.out.println("begin="+begin+", end="+end);
		if (begin != -1 && end != -1) {
			int length = end - begin + 1;
			if (debug) System.out.println("length="+length+" pos="+pos);
			if (pos + 1 + length > lines.size()) {
				if (debug) System.out.println("length over lines length="+(pos + 1 + length) + " lines="+lines.size());
				moved = false;
			} else {
				return moveTo(pos + length, pos, nmoved, lines, nums);
			}
		} else {
			if (debug) System.out.println("num not found");
			moved = false;
		}
		return moved;
	}
	
	/**
	 * Shifts a run of nmoved in nums right so it ends at index pos, keeping the list length. It
	 * searches left from pos-1 and accepts a run only if the cell just before it is at or before
	 * from, or the run reaches index 0. If the shifted run would touch a same-colored line cell at
	 * either side, or cover a -2 cell or another color, it retries with pos+1 and the same from;
	 * it fails once pos passes the list end.
	 */
	private boolean moveTo(int pos, int from, int nmoved, ArrayList<Integer> lines, ArrayList<Integer> nums) {
		if (debug) System.out.println("moveLastTo pos="+pos+" from="+from);
		boolean   moved;
		int       begin  = -1;
		int       end    = -1;
		int       n;
		if (pos > lines.size() - 1) {
			if (debug) System.out.println("pos > lines");
			return false;
		}

		if (from < 0) {
			if (debug) System.out.println("normalize from=0");
			from = 0;
		} 
		int c = pos - 1;
		boolean start = false;
		while (c >= 0) {
			n = nums.get(c);
			if (n == nmoved) {
				if (start == false)
					end = c;
				begin = c;
				start = true;
			}
			if (start == true && n != nmoved) {
				if ( c <= from )
					break;
				start = false;
				begin = -1;
				end = -1;
			}
			c--;
		}
		
		if (debug) System.out.println("begin="+begin+", end="+end);
		if (begin != -1 && end != -1) {
			// check space
			for (int i = begin + pos - end - 1; i <= pos + 1; i++) {
				if (i == begin + pos - end - 1) {
					if (begin + pos - end - 1 >= 0) {
						int l = lines.get(begin + pos - end - 1);
						if (l == nmoved) {
							if (debug) System.out.println( "Check be begin-1 same color try once more");
							return moveTo(pos + 1, from, nmoved, lines, nums);
						}
					}
				} else if (i == pos + 1) {
					if (pos + 1 < lines.size()) {
						int l = lines.get(pos + 1);
						if (l == nmoved) {
							if (debug) System.out.println( "Check be pos+1 same color try once more");
							return moveTo(pos + 1, from, nmoved, lines, nums);
						}
					}
				} else {
					int l = lines.get(i);
					if (debug) System.out.println("Check be l="+l+" i="+i);
					if (l == -2 || (l >=0 && l != nmoved)) { 
						if (debug) System.out.println( "line not ready try once more");
						return moveTo(pos + 1, from, nmoved, lines, nums);
					}
				}
			}
			
			// Each of the pos-end steps removes a spare -1 after the run, found by getPickpos, and
			// inserts -1 at begin, moving everything between them right by one. When no spare is
			// left, the last entry must be -1 and is dropped instead, or the move fails.
			int pickpos = end;
			boolean replace = true;
			for (int i = end + 1; i <= pos; i++) {
				n = nums.get(i);
				if (replace) {
					pickpos = getPickpos(nums, pickpos);
					if (pickpos == -3) {
						if (debug) System.out.println("pickpos=-3");
						replace = false;
					}
				}
				if (replace) {
					nums.remove(pickpos);
					nums.add(begin, -1);
				} else {
					if (nums.get(nums.size()-1) != -1 ) {
						if (debug) System.out.println("end of nums");
						return false;
					}
					nums.add(begin, -1);
					nums.remove(nums.size()-1);
				}
			}
			moved = true;
			if (debug) System.out.println("moveLastTo succefull pos="+pos);
			if (debug) System.out.println("moveLastTo po " + printPositions(lines.size()));
			if (debug) System.out.println("moveLastTo la " + printList(lines));
			if (debug) System.out.println("moveLastTo na " + printList(nums));
		} else {
			if (debug) System.out.println("num not found");
			moved = false;
		}
		return moved;
	}
	
	/**
	 * Returns the index of a -1 after pickpos whose removal does not join two blocks. That is a -1
	 * followed by another -1 or by the list end, or one whose following color differs from the
	 * nearest color before it. A lone -1 between two blocks of the same color is skipped, and -3
	 * means none exists.
	 */
	private int getPickpos(ArrayList<Integer> nums, int pickpos) {
		for (int i = pickpos + 1; i < nums.size(); i++) {
			int n = nums.get(i);
			int nn = -3;
			if (i + 1 < nums.size())
				nn = nums.get(i+1);
			if (n == -1) {
				if (nn == -1 || nn == -3) {
					if (debug) System.out.println("pickpos="+pickpos+" to="+i);
					return i;
				} else {
					for (int j = i - 1; j >= 0; j--) {
						int nb = nums.get(j);
						if (nb >= 0) {
							if (nb != nn) {
								if (debug) System.out.println("pickpos(dif color)="+pickpos+" to="+i);
								return i;
							} else { 
								break;
							}
						}
					}
				}
			}
		}
		return -3;
	}
	
	/**
	 * Fills result with source in reverse order, clearing it first.
	 */
	private void copyReverse(ArrayList<Integer> source, ArrayList<Integer> result) {
		result.clear();
		for (int i = source.size() - 1; i >= 0; i--) {
			result.add(source.get(i));
		}
	}
	
	
	/**
	 * Debug formatting: one- and two-character values each take three characters, so the columns
	 * line up with printPositions.
	 */
	private String printList(ArrayList<Integer> l) {
		String s = "";
		String t;
		int i;
		for(Integer q: l) {
			i = q;
			t = String.valueOf(i);
			if (t.length() == 2)
				s = s + String.valueOf(i) + " ";
			else
				s = s + " " + String.valueOf(i) + " ";
		}
		return s;
	}
	
	private String printPositions(int size) {
		String s = "";
		int i;
		String t;
		for (i=0; i < size; i++) {
			t = String.valueOf(i);
			if (t.length() == 2)
				s = s + String.valueOf(i) + " ";
			else
				s = s + " " + String.valueOf(i) + " ";
		}
		return s;
	}
}
