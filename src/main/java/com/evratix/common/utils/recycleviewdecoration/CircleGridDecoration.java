package com.evratix.common.utils.recycleviewdecoration;

/**
 * Grid spacing for rows of round tags, where the caller chooses whether the outer edges get the
 * spacing too.
 */
public class CircleGridDecoration extends GridDecoration {

    public CircleGridDecoration(int horizontal, int vertical, boolean includeEdge) {
        super(horizontal, vertical, includeEdge);
    }
}
