/*
 * Holds one headline record as Gson fills it from a JSON object, matching each JSON key to the
 * field of the same name. Every getter except getId and getFileList turns a missing value into an
 * empty string. Adapters can therefore pass results straight to setText or concatenate them
 * without null checks.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.todaylife;

public class HeadLines_View {
	/**
	 * id and fileList have no null guard, so their getters can return null.
	 */
	private String id;
	private String title;
	private String content;
	/**
	 * Read by AdapterTodayLife, whose date label uses only the first 10 characters as yyyy-MM-dd.
	 */
	private String time;
	private String linkman;
	private String type;
	private String about;
	private String count;
	private String file_id;
	private String active_place;
	private String active_time;
	private String audit;
	private String phone;
	/**
	 * BeanTodayList overwrites this with the request base placed in front of the server value.
	 */
	private String imgFile;
	private String fileList;
	/**
	 * The capitalised names stay as they are because Gson matches JSON keys exactly, case
	 * included.
	 */
	private String SheQuId;
	private String SheQuName;
	private String publishUserId;
	private String publishUserName;
	private String publishUser_SheQu;
	private String xiaoQUId;
	private String xiaoQUName;
	private String wuyeId;
	private String wuyeName;
	/**
	 * Kept as text, and AdapterTodayLifeMain appends a label to it rather than formatting a
	 * number.
	 */
	private String comnum;

	public String getFileList() {
		return fileList;
	}

	public void setFileList(String fileList) {
		this.fileList = fileList;
	}

	public String getPhone() {
		// Returning "" instead of null means a missing phone shows as blank text.
		if (phone == null) {
			return "";
		}
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		if (title == null) {
			return "";
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		if (content == null) {
			return "";
		}
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * A null time becomes "", which is shorter than the 10 characters that getTime in
	 * AdapterTodayLife reads.
	 */
	public String getTime() {
		if (time == null) {
			return "";
		}
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLinkman() {
		if (linkman == null) {
			return "";
		}
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getType() {
		if (type == null) {
			return "";
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAbout() {
		if (about == null) {
			return "";
		}
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getCount() {
		if (count == null) {
			return "";
		}
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getFile_id() {
		if (file_id == null) {
			return "";
		}
		return file_id;
	}

	public void setFile_id(String file_id) {
		this.file_id = file_id;
	}

	public String getActive_place() {
		if (active_place == null) {
			return "";
		}
		return active_place;
	}

	public void setActive_place(String active_place) {
		this.active_place = active_place;
	}

	public String getActive_time() {
		if (active_time == null) {
			return "";
		}
		return active_time;
	}

	public void setActive_time(String active_time) {
		this.active_time = active_time;
	}

	public String getAudit() {
		if (audit == null) {
			return "";
		}
		return audit;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	/**
	 * A missing image yields "", so the prefixing in BeanTodayList produces just the base path.
	 */
	public String getImgFile() {
		if (imgFile == null) {
			return "";
		}
		return imgFile;
	}

	public void setImgFile(String imgFile) {
		this.imgFile = imgFile;
	}

	public String getSheQuId() {
		if (SheQuId == null) {
			return "";
		}
		return SheQuId;
	}

	/**
	 * The parameter is lower-case, so assigning without this still reaches the capitalised field.
	 */
	public void setSheQuId(String sheQuId) {
		SheQuId = sheQuId;
	}

	public String getSheQuName() {
		if (SheQuName == null) {
			return "";
		}
		return SheQuName;
	}

	public void setSheQuName(String sheQuName) {
		SheQuName = sheQuName;
	}

	public String getXiaoQUId() {
		if (xiaoQUId == null) {
			return "";
		}
		return xiaoQUId;
	}

	public void setXiaoQUId(String xiaoQUId) {
		this.xiaoQUId = xiaoQUId;
	}

	public String getXiaoQUName() {
		if (xiaoQUName == null) {
			return "";
		}
		return xiaoQUName;
	}

	public void setXiaoQUName(String xiaoQUName) {
		this.xiaoQUName = xiaoQUName;
	}

	public String getWuyeId() {
		if (wuyeId == null) {
			return "";
		}
		return wuyeId;
	}

	public void setWuyeId(String wuyeId) {
		this.wuyeId = wuyeId;
	}

	public String getWuyeName() {
		if (wuyeName == null) {
			return "";
		}
		return wuyeName;
	}

	public void setWuyeName(String wuyeName) {
		this.wuyeName = wuyeName;
	}

	public String getPublishUserId() {
		if (publishUserId == null) {
			return "";
		}
		return publishUserId;
	}

	public void setPublishUserId(String publishUserId) {
		this.publishUserId = publishUserId;
	}

	public String getPublishUserName() {
		if (publishUserName == null) {
			return "";
		}
		return publishUserName;
	}

	public void setPublishUserName(String publishUserName) {
		this.publishUserName = publishUserName;
	}

	public String getPublishUser_SheQu() {
		if (publishUser_SheQu == null) {
			return "";
		}
		return publishUser_SheQu;
	}

	public void setPublishUser_SheQu(String publishUser_SheQu) {
		this.publishUser_SheQu = publishUser_SheQu;
	}

	/**
	 * A missing count becomes "", so the adapter shows only its suffix.
	 */
	public String getComnum() {
		if (comnum == null) {
			return "";
		}
		return comnum;
	}

	public void setComnum(String comnum) {
		this.comnum = comnum;
	}

}
