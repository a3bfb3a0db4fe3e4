package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

import java.util.List;

/**
 * data of o/appHotelOrder/getOrderCommentList: list holds the comments, newest first.
 */
public class CommentList {

    private List<CommentItem> list;

    public List<CommentItem> getList() {
        return list;
    }
}
