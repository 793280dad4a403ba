/*
 * Corrects which grid box a touch picked when the point lands within a few units of a box edge.
 * verify finds which usable edges of the touched box the point is near and turns that into one of
 * the nine positions. Unless the point is well inside, it seeds a Probability with the box and its
 * eight neighbours. It then multiplies in weights for the recently undone box, a repeated touch,
 * the touch direction and the neighbours' states, and the largest weight picks the result. onUndo
 * sets forbiddenNum and each verify clears it, so that penalty lasts for one prediction only.
 */
package com.telralin.crossme.scenes.game;

import android.graphics.PointF;

import com.telralin.crossme.andengine.Box;

import java.util.Arrays;

// Positions around a box form a 3x3 grid:
// 0 top left, 1 top, 2 top right,
// 3 left, 4 middle, 5 right,
// 6 bottom left, 7 bottom, 8 bottom right.
// Box states: 0 grid, 1 selected.
public class BoxVerifier {
    /**
     * Distance from a box edge within which a touch counts as ambiguous, in the same units as box
     * coordinates.
     */
    public static final int BOX_BAD_DIST = 5;
    public static final int BOX_DOUBT_DIST = 10;

    private GameScene game;
    private int prevBadBox = -1;
    /**
     * Box id returned by the last verify, which is -2 if that box did not exist.
     */
    private int prevSelId = -1;

    /**
     * Counts verify calls whose result differed from the touched box.
     */
    public int helpCount = 0;
    /**
     * Counts undos of the box that the latest correction moved to.
     */
    public int undoCount = 0;

    // box the user has just undone; it is less likely on the next prediction
    public int forbiddenNum = -1;
    /**
     * Box the latest correction moved to, or -1 when the last verify kept the touched box; onUndo
     * compares against it.
     */
    private int lastHelp = -1;

    private Probability prob = new Probability();

    /**
     * Weights and box ids share the 3x3 index order above, and weights are only ever multiplied,
     * so reset must run before each prediction.
     */
    public class Probability {
        private float[] probs = new float[9];
        private int[] values = new int[9];

        /**
         * Multiplies each weight by the entry at the same index, so the array needs at least nine
         * entries.
         */
        public void put(float[] probs) {
            for(int i=0; i<this.probs.length; ++i)
                this.probs[i] *= probs[i];
        }

        /**
         * Scales only the first slot holding the id; an id outside the neighbourhood changes
         * nothing, and off-grid slots stay at zero.
         */
        public void put(int value, float prob) {
            for(int i=0; i<this.probs.length; ++i)
                if (this.values[i] == value) {
                    this.probs[i] *= prob;
                    break;
                }
        }

        /**
         * Starts from the middle and replaces only on a strictly larger weight, so a tie with the
         * middle keeps the touched box.
         */
        public int getMax() {
            float max = probs[4];
            int maxi = 4;
            for(int i=0; i<probs.length; ++i) {
                if (max < probs[i]) {
                    max = probs[i];
                    maxi = i;
                }
            }
            return values[maxi];
        }

        /**
         * For hBoxCount 10 and boxid 23 the ids are 12, 13, 14, 22, 23, 24, 32, 33, 34. The
         * middle's 1.2 is a head start that the others must beat. Zeroing rows or columns past the
         * grid edge stops negative or row-wrapped ids from ever winning.
         */
        public void reset(int boxid) {
            Arrays.fill(probs, 1f);
            probs[4] = 1.2f;
            values[0] = boxid - game.hBoxCount - 1;
            values[1] = boxid - game.hBoxCount;
            values[2] = boxid - game.hBoxCount + 1;
            values[3] = boxid - 1;
            values[4] = boxid;
            values[5] = boxid + 1;
            values[6] = boxid + game.hBoxCount - 1;
            values[7] = boxid + game.hBoxCount;
            values[8] = boxid + game.hBoxCount + 1;
            if (boxid < game.hBoxCount)
                probs[0] = probs[1] = probs[2] = 0;
            if (boxid % game.hBoxCount == 0)
                probs[0] = probs[3] = probs[6] = 0;
            if (boxid >= game.boxCount - game.hBoxCount)
                probs[6] = probs[7] = probs[8] = 0;
            if (boxid % game.hBoxCount == game.hBoxCount - 1)
                probs[2] = probs[5] = probs[8] = 0;
        }
    }

    public BoxVerifier(GameScene game) {
        this.game = game;
    }

    /**
     * Returns the corrected id, or -2 if the touched box is missing; either way it becomes the
     * previous selection and the undo penalty is spent.
     */
    public int verify(int boxid, PointF pt) {
        boxid = verifyBoxInner(boxid, pt);

        prevSelId = boxid;
        forbiddenNum = -1;
        return boxid;
    }

    public void onDestroy() {
        // Every lookup goes through game, so verify must not run after this.
        game = null;
    }

    /**
     * undoCount rises only when the undone box is the one a correction chose.
     */
    public void onUndo(int boxid) {
        forbiddenNum = boxid;
        if (lastHelp == boxid) {
            undoCount++;
        }
    }

    /**
     * Box ids double as child indexes of the box layer, counted row by row with hBoxCount per row.
     */
    private Box getBox(int boxid) {
        return (Box) game.sprites.boxes.getChild(boxid);
    }

    private int verifyBoxInner(int boxid, PointF pt) {
        int startBox = boxid;

        Box box = getBox(boxid);
        if (box == null) {
            return -2;
        }

        // getY is treated as the top edge. Near the top gives 1, then a left or right edge turns 4
        // into 3 or 5 and 1 into 0 or 2. The bottom turns 4 into 7 and 3 into 6, and anything else
        // into 8. Each test also needs a neighbour on that side.
        int pos = 4;
        if (Math.abs(box.getY() - pt.y) < BOX_BAD_DIST && boxid >= game.hBoxCount)
            pos = 1;
        if (Math.abs(box.getX() - pt.x) < BOX_BAD_DIST && boxid % game.hBoxCount != 0)
        {
            if (pos == 4)
                pos = 3;
            else
                pos = 0;
        }
        if (Math.abs(box.getX() + box.getWidth() - pt.x) < BOX_BAD_DIST && boxid % game.hBoxCount != game.hBoxCount - 1)
        {
            if (pos == 4)
                pos = 5;
            else
                pos = 2;
        }
        if (Math.abs(box.getY() + box.getHeight() - pt.y) < BOX_BAD_DIST && boxid < game.boxCount - game.hBoxCount)
        {
            if (pos == 4)
                pos = 7;
            else if (pos == 3)
                pos = 6;
            else
                pos = 8;
        }

        // A point farther than BOX_BAD_DIST from every usable edge keeps the touched box and skips
        // the weighting.
        if (pos != 4) {

            // Example with hBoxCount 10: a touch near the top-left of 23, just after 23 was
            // undone, with every box involved in state 0. Box 23 drops to 1.2*0.7=0.84 while 12
            // gets 1.2*0.9=1.08, and 13 and 22 get 1.1*0.9=0.99, so 12 wins.
            prob.reset(boxid);

            checkForbiddenBox();
            checkPrevSelBox(boxid);
            checkPrevBadBox();

            checkDirection(pos, boxid);
            checkNearbyStates(pos, boxid);

            boxid = prob.getMax();
        }

        // control for statistics
        if (startBox != boxid) {
            lastHelp = boxid;
            this.helpCount++;
        } else
            lastHelp = -1;
        return boxid;
    }

    /**
     * Uses the same layout as reset and returns -1 for any position outside 0 to 8. There is no
     * grid bounds check, so out-of-grid results depend on reset's zeroed slots.
     */
    private int getPositionValue(int pos, int boxid) {
        switch (pos) {
            case 0: // top left
                return boxid - game.hBoxCount - 1;
            case 1: // top
                return boxid - game.hBoxCount;
            case 2: // top right
                return boxid - game.hBoxCount + 1;

            case 3: // left
                return boxid - 1;
            case 4: // middle
                return boxid;
            case 5: // right
                return boxid + 1;

            case 6: // bottom left
                return boxid + game.hBoxCount - 1;
            case 7: // bottom
                return boxid + game.hBoxCount;
            case 8: // bottom right
                return boxid + game.hBoxCount + 1;
        }
        return -1;
    }

    private void checkForbiddenBox() {
        // A 0.7 penalty that is still less than the middle's head start gained back.
        prob.put(forbiddenNum, 0.7f);
    }

    private void checkPrevBadBox() {
        prob.put(prevBadBox, 1.5f);
    }

    /**
     * Adds a 1.1 boost only when the same box is touched again while in state 0.
     */
    private void checkPrevSelBox(int boxid) {
        Box box = getBox(prevSelId);
        if (box != null && box.state == 0 && boxid == prevSelId) {
            prob.put(boxid, 1.1f);
        }
    }

    /**
     * The neighbour toward the touch gets 1.2. For a corner, the two side neighbours next to it
     * get 1.1 each, so the diagonal leads but a side can still win on state weights.
     */
    private void checkDirection(int pos, int boxid) {
        int newid = getPositionValue(pos, boxid);
        prob.put(newid, 1.2f);

        switch (pos) {
            case 0:
                newid = getPositionValue(1, boxid);
                prob.put(newid, 1.1f);
                newid = getPositionValue(3, boxid);
                prob.put(newid, 1.1f);
                break;

            case 2:
                newid = getPositionValue(1, boxid);
                prob.put(newid, 1.1f);
                newid = getPositionValue(5, boxid);
                prob.put(newid, 1.1f);
                break;

            case 6:
                newid = getPositionValue(3, boxid);
                prob.put(newid, 1.1f);
                newid = getPositionValue(7, boxid);
                prob.put(newid, 1.1f);
                break;

            case 8:
                newid = getPositionValue(5, boxid);
                prob.put(newid, 1.1f);
                newid = getPositionValue(7, boxid);
                prob.put(newid, 1.1f);
                break;
        }
    }

    /**
     * A selected touched box is scaled by 0.9. Each neighbour toward the touch is scaled by 0.9 if
     * in grid state and 0.8 if selected, so selected neighbours are the least likely targets.
     */
    private void checkNearbyStates(int pos, int boxid) {
        Box box;
        int newid;

        box = getBox(boxid);
        if (box != null && box.state == 1)
            prob.put(boxid, 0.9f);

        newid = getPositionValue(pos, boxid);
        box = getBox(newid);
        if (box != null) {
            if (box.state == 0)
                prob.put(newid, 0.9f);
            else if (box.state == 1)
                prob.put(newid, 0.8f);
        }

        switch (pos) {
            case 0:
                newid = getPositionValue(1, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                newid = getPositionValue(3, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                break;

            case 2:
                newid = getPositionValue(1, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                newid = getPositionValue(5, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                break;

            case 6:
                newid = getPositionValue(3, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                newid = getPositionValue(7, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                break;

            case 8:
                newid = getPositionValue(5, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                newid = getPositionValue(7, boxid);
                if (box != null) {
                    box = getBox(newid);
                    if (box.state == 0)
                        prob.put(newid, 0.9f);
                    else if (box.state == 1)
                        prob.put(newid, 0.8f);
                }
                break;
        }
    }
}
