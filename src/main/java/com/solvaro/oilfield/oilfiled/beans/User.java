/*
 * Mutable holder for one user's profile, account flags, community and plot names and ids, and many
 * integer position fields. Each field has a public getter and setter that read or assign it
 * directly, with no validation, copying or notification, so callers must keep related fields
 * consistent themselves. Defaults differ by field: some Strings start as the empty string while
 * the rest start null, ints start at 0 and booleans at false. Field declarations are scattered
 * through the class body, which Java allows, and because every initializer is a constant, their
 * textual order has no effect.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class User {
    /**
     * No initializer, so idCard, headPhoto, ywheadPhoto, sex, auditStatus and address read as null
     * until set, and callers must check for null before using them.
     */
    String idCard;
    /**
     * Starts as the empty string, so getNameCH returns "" rather than null on a fresh object;
     * phone and userLevel follow the same rule.
     */
    String nameCH = "";
    String headPhoto;
    String ywheadPhoto;
    String sex;
    String phone = "";
    String userLevel = "";
    String auditStatus;
    String address;
    int integral;
    /**
     * The boolean flags default to false. Each one has an is-prefixed getter and a setIs-prefixed
     * setter.
     */
    boolean isAdmin;
    boolean isBusiness;
    boolean isHospital;
    boolean  isPowerSaving;
    boolean  isPushMessage;
    /**
     * Defaults to 0, while its companions LeftCommunityID and LeftCommunityName default to null,
     * so a fresh object pairs position 0 with no id or name.
     */
    int  LeftPostion;
    String LeftCommunityID;
    String LeftCommunityName;
    String id;
    String userid = "";
    /**
     * birthday, year, monthValue and dayOfMonth are four independent Strings, all null at first.
     * No code here derives one from another, so a caller that changes the birthday must update the
     * parts too.
     */
    String birthday;
    String year;
    String monthValue;
    String dayOfMonth;
    /**
     * These position ints start at 0, and their setters accept any int, including negative values,
     * with no range check.
     */
    int house2_pos = 0;
    int house2_tingshi_pos = 0;
    int rentHoust_money_pos = 0;
    int renHoust_tingshi_pos = 0;
    int newHoust_money_pos = 0;
    int newHoust_tingshi_pos = 0;

    /**
     * The account and community Strings in this block start as "", so a fresh object returns empty
     * strings rather than null for them.
     */
    String ybo_name = "";
    String ybo_pass = "";
    String community_Name = "";
    String community_Id = "";
    String qcommunity_Name = "";
    String qcommunity_Id = "";
    /**
     * Like every accessor in this class, these return and assign the field as is; a String is
     * immutable, so sharing it by reference is harmless.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getYwheadPhoto() {
        return ywheadPhoto;
    }

    public void setYwheadPhoto(String ywheadPhoto) {
        this.ywheadPhoto = ywheadPhoto;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    /**
     * Under JavaBeans naming, isPowerSaving() reads a property called powerSaving, while
     * setIsPowerSaving writes one called isPowerSaving. Tools that pair getters with setters by
     * name therefore see two different properties. The same holds for isPushMessage, isAdmin,
     * isBusiness and isHospital.
     */
    public boolean isPowerSaving() {
        return isPowerSaving;
    }

    public void setIsPowerSaving(boolean isPowerSaving) {

        this.isPowerSaving = isPowerSaving;
    }
    public boolean isPushMessage() {
        return isPushMessage;
    }

    public void setIsPushMessage(boolean isPushMessage) {
        this.isPushMessage = isPushMessage;
    }
    public int getLeftPostion() {
        return LeftPostion;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes this line
     * write the field rather than assign the parameter to itself.
     */
    public void setLeftPostion(int LeftPostion) {
        this.LeftPostion = LeftPostion;
    }
    public String getLeftCommunityID() {
        return LeftCommunityID;
    }

    public void setLeftCommunityID(String LeftCommunityID) {
        this.LeftCommunityID = LeftCommunityID;
    }

    public String getLeftCommunityName() {
        return LeftCommunityName;
    }

    public void setLeftCommunityName(String LeftCommunityName) {
        this.LeftCommunityName = LeftCommunityName;
    }
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getNameCH() {
        return nameCH;
    }

    public void setNameCH(String nameCH) {
        this.nameCH = nameCH;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * The parameter shadows the field here as well, so the this. prefix is required.
     */
    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(boolean isBusiness) {
        this.isBusiness = isBusiness;
    }

    public boolean isHospital() {
        return isHospital;
    }

    public void setIsHospital(boolean isHospital) {
        this.isHospital = isHospital;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * tzMain, tzMax, foodType and typeId start null, while minPrice, maxPrice, hx and the plot
     * pair start as "".
     */
    String tzMain;
    String tzMax;
    String foodType;
    String typeId;
    /**
     * Prices are kept as Strings and never parsed or compared here, so nothing stops minPrice from
     * exceeding maxPrice or holding non-numeric text.
     */
    String minPrice = "";
    String maxPrice = "";
    String hx = "";
    String plot_Name = "";
    String plot_Id = "";
    public String getTzMain() {
        return tzMain;
    }

    public void setTzMain(String tzMain) {
        this.tzMain = tzMain;
    }

    public String getTzMax() {
        return tzMax;
    }

    public void setTzMax(String tzMax) {
        this.tzMax = tzMax;
    }
    /**
     * The matching setFoodType appears further down the class; the two still form a get/set pair
     * over the same field.
     */
    public String getFoodType() {
        return foodType;
    }
    /**
     * These Strings, together with lymax and lyID below, have no initializer and read as null
     * until set.
     */
    String typeedName;
    String typeed;
    String lyxcID;
    String lyxc;
    String lymin;

    public String getTypeedName() {
        return typeedName;
    }

    public void setTypeedName(String typeedName) {
        this.typeedName = typeedName;
    }

    public String getTypeed() {
        return typeed;
    }

    public void setTypeed(String typeed) {
        this.typeed = typeed;
    }

    public String getLyxcID() {
        return lyxcID;
    }

    public void setLyxcID(String lyxcID) {
        this.lyxcID = lyxcID;
    }

    public String getLyxc() {
        return lyxc;
    }

    public void setLyxc(String lyxc) {
        this.lyxc = lyxc;
    }

    public String getLymin() {
        return lymin;
    }

    public void setLymin(String lymin) {
        this.lymin = lymin;
    }

    public String getLymax() {
        return lymax;
    }

    public void setLymax(String lymax) {
        this.lymax = lymax;
    }

    public String getLyID() {
        return lyID;
    }

    public void setLyID(String lyID) {
        this.lyID = lyID;
    }

    /**
     * These fields are declared after the methods that use them; Java resolves fields by name
     * across the whole class body, so position does not matter.
     */
    String lymax;
    String lyID;
    public String getOldAndNewId() {
        return oldAndNewId;
    }

    public void setOldAndNewId(String oldAndNewId) {
        this.oldAndNewId = oldAndNewId;
    }

    /**
     * Declared after its accessors, like lymax and lyID, and null until setOldAndNewId is called.
     */
    String oldAndNewId;
    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getHx() {
        return hx;
    }

    public void setHx(String hx) {
        this.hx = hx;
    }

    public String getPlot_Name() {
        return plot_Name;
    }

    public void setPlot_Name(String plot_Name) {
        this.plot_Name = plot_Name;
    }

    public String getPlot_Id() {
        return plot_Id;
    }

    public void setPlot_Id(String plot_Id) {
        this.plot_Id = plot_Id;
    }
    /**
     * food_money_pos and food_type_pos both start at 0; food_type_pos is declared after its
     * accessors.
     */
    int food_money_pos = 0;

    public int getFood_money_pos() {
        return food_money_pos;
    }

    public void setFood_money_pos(int food_money_pos) {
        this.food_money_pos = food_money_pos;
    }

    public int getFood_type_pos() {
        return food_type_pos;
    }

    public void setFood_type_pos(int food_type_pos) {
        this.food_type_pos = food_type_pos;
    }

    int food_type_pos = 0;

    /**
     * Three more 0-based ints, each set and read directly, with no bound tied to any list length.
     */
    int tourism_quyu_pos = 0;//区域选择
    int tourism_money_pos= 0;//人均
    int tourism_day_pos= 0;//天数

    public int getTourism_quyu_pos() {
        return tourism_quyu_pos;
    }

    public void setTourism_quyu_pos(int tourism_quyu_pos) {
        this.tourism_quyu_pos = tourism_quyu_pos;
    }

    public int getTourism_money_pos() {
        return tourism_money_pos;
    }

    public void setTourism_money_pos(int tourism_money_pos) {
        this.tourism_money_pos = tourism_money_pos;
    }

    public int getTourism_day_pos() {
        return tourism_day_pos;
    }

    public void setTourism_day_pos(int tourism_day_pos) {
        this.tourism_day_pos = tourism_day_pos;
    }
    /**
     * The TZ_ fields start at 0. Their setters take differently named parameters, so assigning
     * without this. still writes the field.
     */
    int TZ_money_pos = 0;
    int TZ_newold_pos = 0;
    int TZ_allone_pos = 0;

    public int getTZ_money_pos() {
        return TZ_money_pos;
    }

    public void setTZ_money_pos(int tzMoneyPos) {
        TZ_money_pos = tzMoneyPos;
    }

    public int getTZ_newold_pos() {
        return TZ_newold_pos;
    }

    public void setTZ_newold_pos(int tzNewoldPos) {
        TZ_newold_pos = tzNewoldPos;
    }

    public int getTZ_allone_pos() {
        return TZ_allone_pos;
    }

    public void setTZ_allone_pos(int tzAllonePos) {
        TZ_allone_pos = tzAllonePos;
    }

    public int getNewHoust_money_pos() {
        return newHoust_money_pos;
    }

    public void setNewHoust_money_pos(int newHoust_money_pos) {
        this.newHoust_money_pos = newHoust_money_pos;
    }

    public int getNewHoust_tingshi_pos() {
        return newHoust_tingshi_pos;
    }

    public void setNewHoust_tingshi_pos(int newHoust_tingshi_pos) {
        this.newHoust_tingshi_pos = newHoust_tingshi_pos;
    }

    public int getRentHoust_money_pos() {
        return rentHoust_money_pos;
    }

    public void setRentHoust_money_pos(int rentHoust_money_pos) {
        this.rentHoust_money_pos = rentHoust_money_pos;
    }

    public int getRenHoust_tingshi_pos() {
        return renHoust_tingshi_pos;
    }

    public void setRenHoust_tingshi_pos(int renHoust_tingshi_pos) {
        this.renHoust_tingshi_pos = renHoust_tingshi_pos;
    }

    public int getHouse2_tingshi_pos() {
        return house2_tingshi_pos;
    }

    public void setHouse2_tingshi_pos(int house2_tingshi_pos) {
        this.house2_tingshi_pos = house2_tingshi_pos;
    }

    public int getHouse2_pos() {
        return house2_pos;
    }

    public void setHouse2_pos(int house2_pos) {
        this.house2_pos = house2_pos;
    }

    /**
     * userid starts as "" while id starts null, and the two are stored independently, so setting
     * one leaves the other unchanged.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The qcommunity pair is separate from the community pair below. Both start as "", and setting
     * one pair never touches the other.
     */
    public String getQcommunity_Name() {
        return qcommunity_Name;
    }

    public void setQcommunity_Name(String qcommunity_Name) {
        this.qcommunity_Name = qcommunity_Name;
    }

    public String getQcommunity_Id() {
        return qcommunity_Id;
    }

    public void setQcommunity_Id(String qcommunity_Id) {
        this.qcommunity_Id = qcommunity_Id;
    }

    public String getYbo_name() {
        return ybo_name;
    }

    public void setYbo_name(String ybo_name) {
        this.ybo_name = ybo_name;
    }

    public String getYbo_pass() {
        return ybo_pass;
    }

    public void setYbo_pass(String ybo_pass) {
        this.ybo_pass = ybo_pass;
    }

    public String getCommunity_Name() {
        return community_Name;
    }

    public void setCommunity_Name(String community_Name) {
        this.community_Name = community_Name;
    }

    public String getCommunity_Id() {
        return community_Id;
    }

    public void setCommunity_Id(String community_Id) {
        this.community_Id = community_Id;
    }

    /**
     * The fix fields start null, unlike community_Name and community_Id, which start as "", so
     * readers get null until the fields are set.
     */
    String fixCommnutityName;
    String fixCommnutityId;
    String fixPloatName;
    String fixPloatId;

    public String getFixCommnutityName() {
        return fixCommnutityName;
    }

    public void setFixCommnutityName(String fixCommnutityName) {
        this.fixCommnutityName = fixCommnutityName;
    }

    public String getFixCommnutityId() {
        return fixCommnutityId;
    }

    public void setFixCommnutityId(String fixCommnutityId) {
        this.fixCommnutityId = fixCommnutityId;
    }

    public String getFixPloatName() {
        return fixPloatName;
    }

    public void setFixPloatName(String fixPloatName) {
        this.fixPloatName = fixPloatName;
    }

    public String getFixPloatId() {
        return fixPloatId;
    }

    public void setFixPloatId(String fixPloatId) {
        this.fixPloatId = fixPloatId;
    }

}
