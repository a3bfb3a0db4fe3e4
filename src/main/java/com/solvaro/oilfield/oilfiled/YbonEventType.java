package com.solvaro.oilfield.oilfiled;

/**
 * 事件类型
 *
 */

public class YbonEventType {

    /**
     * Event codes are plain ints. Each new constant needs a value that no other constant here
     * uses.
     */
    public static  final int EVENT_CHOOSE_COMMUNITY = 1;//选择小区

    public static  final int EVENT_SPLASH_JUMP = 2;// 启动页跳转主页

    public static  final int EVENT_FOOD_FILTER_HIDDEN = 3;// 食物 筛选 菜单 隐藏
    public static  final int EVENT_NEW_HOUSE_FILTER_HIDDEN = 4;// 新房 筛选 菜单 隐藏
    public static  final int EVENT_HOUSE_KEEPING_FILTER_HIDDEN = 5;// 家政 筛选 菜单 隐藏
    public static  final int EVENT_RECRUITMENT_FILTER_HIDDEN = 6;// 招聘 筛选 菜单 隐藏
    public static  final int EVENT_JOB_FILTER_HIDDEN = 7;// 找工作 筛选 菜单 隐藏
    public static  final int EVENT_TRAVEL_FILTER_HIDDEN = 8;// 旅游 筛选 菜单 隐藏
    public static  final int EVENT_COMMUNITY_ACTIVITIES_FILTER_HIDDEN = 9;// 社区活动 筛选 菜单 隐藏

    /**
     * Values jump from 9 to 16; 10 to 15 are not defined in this class.
     */
    public static  final int EVENT_SECOND_HAND_HOUSE_FILTER_HIDDEN = 16;// 二手房 筛选 菜单 隐藏
    public static  final int EVENT_MY_COLLECT_FILTER_HIDDEN = 17;// 我的收藏 筛选 菜单 隐藏
    public static  final int EVENT_MY_PUBLISH_FILTER_HIDDEN = 18;// 我的发布 筛选 菜单 隐藏

}
