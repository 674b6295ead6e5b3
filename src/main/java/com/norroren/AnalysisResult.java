/*
 * Holds one frame's analysis output; DrawPigView draws the boxes in data, and canUseResult decides
 * whether the estimates are worth using.
 */
package com.norroren;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * What one analysed camera frame gave: the boxes found (kind 1 the pig, kind 0 the reference
 * object), the estimated weight and length, and how long the analysis took.
 */
public class AnalysisResult {
    /** Boxes found in the frame, each with its kind: 1 the pig, 0 the reference object. */
    public final List<Pair<Integer, PigRect>> data = new ArrayList<>();
    /** Estimated weight; 0 when no estimate was possible. */
    public double estWeight;
    /** Estimated length; 0 when no estimate was possible. */
    public double estLength;
    /** Time spent on the frame, in milliseconds. */
    public long analysisDuration;

    /** Whether the frame gave an estimate: a found pig with a weight and a length. */
    public boolean canUseResult() {
        boolean pigFound = false;
        for (Pair<Integer, PigRect> item : data) {
            // The null check avoids unboxing a missing kind.
            if (item.first != null && item.first == 1) {
                pigFound = true;
                break;
            }
        }
        // For data with only a kind 0 box and estWeight 52.3, no pig is found and the result is
        // false; a pig with estLength 0 also gives false.
        return pigFound && estWeight > 0.0 && estLength > 0.0;
    }
}
