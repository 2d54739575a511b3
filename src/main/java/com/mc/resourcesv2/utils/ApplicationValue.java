/*
 * Holds app-wide static state (login data in userInfo, token, region, user and module names, flags
 * and two tag stores) together with fixed lookup tables. The tables translate between province
 * codes, Chinese province names, pinyin keys and numeric IDs, and between resource-type names and
 * type IDs. The province lookups that take no argument read the static userCode, so it must be set
 * before they return anything but their fallback value. Each conversion is a plain switch or
 * if/else chain: the first matching branch wins and unmatched input falls through to a fixed
 * default.
 */
package com.mc.resourcesv2.utils;

import android.util.SparseArray;

import java.util.HashMap;

public class ApplicationValue {


	public static HashMap<String,Object> tyk_qx_map= new HashMap<String, Object>();
	/**
	 * 是否停止连续操作
	 */
	public static boolean isOperation = true;

	/**
	 * 通用接口
	 */
	public static String URL_Get_Universal_interface = "data!getData.interface";
	/**
	 * Relative paths for the insert, delete and update calls, alongside the get path above;
	 * nothing in this class combines them with a server address.
	 */
	public static String URL_Insert_Universal_interface = "data!insertData.interface";
    public static String URL_Delete_Universal_interface = "data!deleteData.interface";
    public static String URL_Update_Universal_interface = "data!updateData.interface";
    /**
     *是否为云省集团网
     */
    public static boolean isCloudNet = false;
    /**
     *是否为关联关系删除权限
     */
    public static boolean hasAssociationDeletionReview = false;

	public static String token=null;
	//用户地区查询
	public static String regionId=null;
	/**
	 * Province code of the logged-in user, such as "0A"; getUserCodeName, getUserCodeChineseName
	 * and getProtectionId switch on it. The empty default matches no case, so until it is set
	 * those methods return "", "" and null. It must not be null, because a switch on a null String
	 * throws NullPointerException.
	 */
	public static  String userCode = "";
	/**
	 * Int-keyed store behind getTag(int) and setTag(int, Object), kept apart from the single tag
	 * slot further down.
	 */
	private static final SparseArray<Object> tags = new SparseArray<Object>();
	/**
	 * UID
	 */
	public static String UID = "";
	/**
	 * 区域名称
	 */
	public static String areaName = "";
	// 当前工单的moduleName
	public static String moduleName=null;
	public static String funName=null;
	//模块缓存需要使用
	public static String  mUser="";
	//用户真实姓名
	public static String  mRealName="";
	//判断是地址化还是经纬度
	public static boolean isAddress = true;
	public static boolean isBatchAdd = false;
	/**
	 * 用户登录信息
	 */
	public static final HashMap<String, Object> userInfo = new HashMap<String, Object>();

	/**
	 * 根据用户省份编码获取省份名称的拼音
	 *
	 * @return 省份名称的拼音
	 */
	public static String getUserCodeName() {
		// Fixed table from province code to pinyin key, e.g. userCode "0M" gives "zhejiang". Codes
		// run "01" to "09" and then "0A" to "0W"; "0R" and "0T" give the distinct keys "shanxi"
		// and "shannxi". Any other code, including the empty default, gives "".
		String userCodeName;
		switch (userCode) {
			case "01":
				userCodeName = "beijing";
				break;
			case "02":
				userCodeName = "tianjin";
				break;
			case "03":
				userCodeName = "chongqing";
				break;
			case "04":
				userCodeName = "heilongjiang";
				break;
			case "05":
				userCodeName = "guangxi";
				break;
			case "06":
				userCodeName = "neimenggu";
				break;
			case "07":
				userCodeName = "xizang";
				break;
			case "08":
				userCodeName = "xinjiang";
				break;
			case "09":
				userCodeName = "ningxia";
				break;
			case "0A":
				userCodeName = "hebei";
				break;
			case "0B":
				userCodeName = "shandong";
				break;
			case "0C":
				userCodeName = "liaoning";
				break;
			case "0D":
				userCodeName = "shanghai";
				break;
			case "0E":
				userCodeName = "jilin";
				break;
			case "0F":
				userCodeName = "gansu";
				break;
			case "0G":
				userCodeName = "qinghai";
				break;
			case "0H":
				userCodeName = "henan";
				break;
			case "0I":
				userCodeName = "jiangsu";
				break;
			case "0J":
				userCodeName = "hubei";
				break;
			case "0K":
				userCodeName = "hunan";
				break;
			case "0L":
				userCodeName = "jiangxi";
				break;
			case "0M":
				userCodeName = "zhejiang";
				break;
			case "0N":
				userCodeName = "guangdong";
				break;
			case "0O":
				userCodeName = "yunnan";
				break;
			case "0P":
				userCodeName = "fujian";
				break;
			case "0Q":
				userCodeName = "hainan";
				break;
			case "0R":
				userCodeName = "shanxi";
				break;
			case "0S":
				userCodeName = "sichuan";
				break;
			case "0T":
				userCodeName = "shannxi";
				break;
			case "0U":
				userCodeName = "guizhou";
				break;
			case "0V":
				userCodeName = "anhui";
				break;
			case "0W":
				userCodeName = "henan_t";
				break;
			default:
				userCodeName = "";
				break;
		}
		return userCodeName;
	}

	/**
	 * 根据省份编码获取省份名称
	 *
	 * @return 省份名称
	 */
	public static String getUserCodeChineseName() {
		// Covers the codes "01" to "09" and "0A" to "0V" only, so "0W", which has a pinyin key in
		// getUserCodeName, gives "" here. For example, "0B" gives "山东", and any unmatched code
		// gives "".
		String chinaseaName;
		switch (userCode) {
			case "01":
				chinaseaName = "北京";
				break;
			case "02":
				chinaseaName = "天津";
				break;
			case "03":
				chinaseaName = "重庆";
				break;
			case "04":
				chinaseaName = "黑龙江";
				break;
			case "05":
				chinaseaName = "广西";
				break;
			case "06":
				chinaseaName = "内蒙古";
				break;
			case "07":
				chinaseaName = "西藏";
				break;
			case "08":
				chinaseaName = "新疆";
				break;
			case "09":
				chinaseaName = "宁夏";
				break;
			case "0A":
				chinaseaName = "河北";
				break;
			case "0B":
				chinaseaName = "山东";
				break;
			case "0C":
				chinaseaName = "辽宁";
				break;
			case "0D":
				chinaseaName = "上海";
				break;
			case "0E":
				chinaseaName = "吉林";
				break;
			case "0F":
				chinaseaName = "甘肃";
				break;
			case "0G":
				chinaseaName = "青海";
				break;
			case "0H":
				chinaseaName = "河南";
				break;
			case "0I":
				chinaseaName = "江苏";
				break;
			case "0J":
				chinaseaName = "湖北";
				break;
			case "0K":
				chinaseaName = "湖南";
				break;
			case "0L":
				chinaseaName = "江西";
				break;
			case "0M":
				chinaseaName = "浙江";
				break;
			case "0N":
				chinaseaName = "广东";
				break;
			case "0O":
				chinaseaName = "云南";
				break;
			case "0P":
				chinaseaName = "福建";
				break;
			case "0Q":
				chinaseaName = "海南";
				break;
			case "0R":
				chinaseaName = "山西";
				break;
			case "0S":
				chinaseaName = "四川";
				break;
			case "0T":
				chinaseaName = "陕西";
				break;
			case "0U":
				chinaseaName = "贵州";
				break;
			case "0V":
				chinaseaName = "安徽";
				break;
			default:
				chinaseaName = "";
				break;
		}
		return chinaseaName;
	}

	public static String getUserCodeByProvince(Object province) {
		if (null == province) {
			// A null province falls back to "01", whereas the String overload returns "" for a
			// name it cannot match.
			return "01";
		}
		// Any non-null object is matched by its toString() text.
		return getUserCodeByProvince(province.toString());
	}

	/**
	 * 根据省份名称返回省份编码
	 *
	 * @param province 省份
	 * @return 省份编码
	 */
	public static String getUserCodeByProvince(String province) {
		// Uses a substring test, so a full name such as "黑龙江省" still matches "黑龙江" and yields
		// "04". Branches are tried in order and the first hit wins, so a string containing two
		// names resolves to the earlier branch. No match gives "", and a null String throws
		// NullPointerException at the first contains call.
		String code;
		if (province.contains("北京")) {
			code = "01";
		} else if (province.contains("天津")) {
			code = "02";
		} else if (province.contains("重庆")) {
			code = "03";
		} else if (province.contains("黑龙江")) {
			code = "04";
		} else if (province.contains("广西")) {
			code = "05";
		} else if (province.contains("内蒙古")) {
			code = "06";
		} else if (province.contains("西藏")) {
			code = "07";
		} else if (province.contains("新疆")) {
			code = "08";
		} else if (province.contains("宁夏")) {
			code = "09";
		} else if (province.contains("河北")) {
			code = "0A";
		} else if (province.contains("山东")) {
			code = "0B";
		} else if (province.contains("辽宁")) {
			code = "0C";
		} else if (province.contains("上海")) {
			code = "0D";
		} else if (province.contains("吉林")) {
			code = "0E";
		} else if (province.contains("甘肃")) {
			code = "0F";
		} else if (province.contains("青海")) {
			code = "0G";
		} else if (province.contains("河南")) {
			code = "0H";
		} else if (province.contains("江苏")) {
			code = "0I";
		} else if (province.contains("湖北")) {
			code = "0J";
		} else if (province.contains("湖南")) {
			code = "0K";
		} else if (province.contains("江西")) {
			code = "0L";
		} else if (province.contains("浙江")) {
			code = "0M";
		} else if (province.contains("广东")) {
			code = "0N";
		} else if (province.contains("云南")) {
			code = "0O";
		} else if (province.contains("福建")) {
			code = "0P";
		} else if (province.contains("海南")) {
			code = "0Q";
		} else if (province.contains("山西")) {
			code = "0R";
		} else if (province.contains("四川")) {
			code = "0S";
		} else if (province.contains("陕西")) {
			code = "0T";
		} else if (province.contains("贵州")) {
			code = "0U";
		} else if (province.contains("安徽")) {
			code = "0V";
		} else {
			code = "";
		}
		return code;
	}

	/**
	 * 根据用户省份编码返回省份ID
	 *
	 * @return 省份ID
	 */
	public static String getProtectionId() {
		// Maps userCode to a three-digit ID string, e.g. "0A" gives "100" and "01" gives "114".
		// Unlike the other province lookups, an unknown code returns null, so callers have to test
		// for null rather than for an empty string.
		String protectionId;
		switch (userCode) {
			case "01":
				protectionId = "114";
				break;
			case "02":
				protectionId = "129";
				break;
			case "03":
				protectionId = "130";
				break;
			case "04":
				protectionId = "103";
				break;
			case "05":
				protectionId = "116";
				break;
			case "06":
				protectionId = "123";
				break;
			case "07":
				protectionId = "109";
				break;
			case "08":
				protectionId = "120";
				break;
			case "09":
				protectionId = "118";
				break;
			case "0A":
				protectionId = "100";
				break;
			case "0B":
				protectionId = "119";
				break;
			case "0C":
				protectionId = "117";
				break;
			case "0D":
				protectionId = "128";
				break;
			case "0E":
				protectionId = "126";
				break;
			case "0F":
				protectionId = "107";
				break;
			case "0G":
				protectionId = "110";
				break;
			case "0H":
				protectionId = "122";
				break;
			case "0I":
				protectionId = "127";
				break;
			case "0J":
				protectionId = "125";
				break;
			case "0K":
				protectionId = "112";
				break;
			case "0L":
				protectionId = "104";
				break;
			case "0M":
				protectionId = "102";
				break;
			case "0N":
				protectionId = "106";
				break;
			case "0O":
				protectionId = "111";
				break;
			case "0P":
				protectionId = "115";
				break;
			case "0Q":
				protectionId = "121";
				break;
			case "0R":
				protectionId = "124";
				break;
			case "0S":
				protectionId = "101";
				break;
			case "0T":
				protectionId = "105";
				break;
			case "0U":
				protectionId = "108";
				break;
			case "0V":
				protectionId = "113";
				break;
			default:
				protectionId = null;
				break;
		}
		return protectionId;
	}

	/**
	 * 根据省份名称返回省份名称的拼音
	 *
	 * @param province 省份
	 * @return 省份名称的拼音
	 */
	public static String convertUserCode(String province) {
		// Checks names in the same order as getUserCodeByProvince(String) and returns the pinyin
		// key directly. For a listed name, the result equals what getUserCodeName gives once
		// userCode is set to getUserCodeByProvince(name), e.g. "浙江省" gives "zhejiang" both ways.
		// Unmatched names give "", and null throws.
		String code;
		if (province.contains("北京")) {
			code = "beijing";
		} else if (province.contains("天津")) {
			code = "tianjin";
		} else if (province.contains("重庆")) {
			code = "chongqing";
		} else if (province.contains("黑龙江")) {
			code = "heilongjiang";
		} else if (province.contains("广西")) {
			code = "guangxi";
		} else if (province.contains("内蒙古")) {
			code = "neimenggu";
		} else if (province.contains("西藏")) {
			code = "xizang";
		} else if (province.contains("新疆")) {
			code = "xinjiang";
		} else if (province.contains("宁夏")) {
			code = "ningxia";
		} else if (province.contains("河北")) {
			code = "hebei";
		} else if (province.contains("山东")) {
			code = "shandong";
		} else if (province.contains("辽宁")) {
			code = "liaoning";
		} else if (province.contains("上海")) {
			code = "shanghai";
		} else if (province.contains("吉林")) {
			code = "jilin";
		} else if (province.contains("甘肃")) {
			code = "gansu";
		} else if (province.contains("青海")) {
			code = "qinghai";
		} else if (province.contains("河南")) {
			code = "henan";
		} else if (province.contains("江苏")) {
			code = "jiangsu";
		} else if (province.contains("湖北")) {
			code = "hubei";
		} else if (province.contains("湖南")) {
			code = "hunan";
		} else if (province.contains("江西")) {
			code = "jiangxi";
		} else if (province.contains("浙江")) {
			code = "zhejiang";
		} else if (province.contains("广东")) {
			code = "guangdong";
		} else if (province.contains("云南")) {
			code = "yunnan";
		} else if (province.contains("福建")) {
			code = "fujian";
		} else if (province.contains("海南")) {
			code = "hainan";
		} else if (province.contains("山西")) {
			code = "shanxi";
		} else if (province.contains("四川")) {
			code = "sichuan";
		} else if (province.contains("陕西")) {
			code = "shannxi";
		} else if (province.contains("贵州")) {
			code = "guizhou";
		} else if (province.contains("安徽")) {
			code = "anhui";
		} else {
			code = "";
		}
		return code;
	}

	/**
	 * 资源类型映射
	 *
	 * @param resType 资源类型
	 */
	public static String convertResType(Object resType) {
		// Calls equals on resType itself, so a null argument throws NullPointerException. Maps
		// external type names to internal keys, e.g. "well" gives "hole" and "cable" gives
		// "optSect"; unknown names give "".
		String strResType;
		if (resType.equals("OCC_Equt")) {
			strResType = "optConnectBox";
		} else if (resType.equals("ODB_Equt")) {
			strResType = "optJntBox";
		} else if (resType.equals("ODF_Equt")) {
			strResType = "rackOdf";
		} else if (resType.equals("integratedBox")) {
			strResType = "complexBox";
		} else if (resType.equals("generator")) {
			strResType = "room";
		} else if (resType.equals("joint")) {
			strResType = "optTieIn";
		} else if (resType.equals("EquipmentPoint")) {
			strResType = "position";
		} else if (resType.equals("stationBase")) {
			strResType = "station";
		} else if (resType.equals("pole")) {
			strResType = "stayPoint";
		} else if (resType.equals("well")) {
			strResType = "hole";
		} else if (resType.equals("markStone")) {
			strResType = "marker";
		} else if (resType.equals("ledUp")) {
			strResType = "upPoint";
		} else if (resType.equals("supportingPoints")) {
			strResType = "supportPoint";
		} else if (resType.equals("cable")) {
			strResType = "optSect";
		} else if (resType.equals("OLT_Equt")) {
			strResType = "OLT";
		} else if (resType.equals("OBD_Equt")) {
			strResType = "obd";
		} else {
			strResType = "";
		}

		return strResType;
	}

	/**
	 * 资源类型ID转换为资源类型
	 */
	public static String convertNewResTypeId(Object resTypeId) {
		// Compares constant-first, so null or non-String input falls through to "" without
		// throwing. Some keys accept both a short and a seven-digit ID: "205" or "2080001" gives
		// "room", and "601" or "6080101" gives "stayPoint".
		String strResTypeId;
		if ("205".equals(resTypeId) || "2080001".equals(resTypeId)) {
			strResTypeId = "room";
		} else if ("208".equals(resTypeId) || "2080004".equals(resTypeId)) {
			strResTypeId = "position";
		} else if ("201".equals(resTypeId)) {
			strResTypeId = "station";
		} else if ("700".equals(resTypeId)) {
			strResTypeId = "opt";
		} else if ("701".equals(resTypeId)) {
			strResTypeId = "optSect";
		} else if ("703".equals(resTypeId)) {
			strResTypeId = "optConnectBox";
		} else if ("705".equals(resTypeId)) {
			strResTypeId = "optTieIn";
		} else if ("704".equals(resTypeId)) {
			strResTypeId = "optJntBox";
		} else if ("302".equals(resTypeId)) {
			strResTypeId = "rackOdf";
		} else if ("733".equals(resTypeId)) {
			strResTypeId = "demarcation";
		} else if ("711".equals(resTypeId)) {
			strResTypeId = "virtualPoint";
		} else if ("383".equals(resTypeId)) {
			strResTypeId = "complexBox";
		} else if ("511".equals(resTypeId)) {
			strResTypeId = "marker";
		} else if ("601".equals(resTypeId) || "6080101".equals(resTypeId)) {
			strResTypeId = "stayPoint";
		} else if ("517".equals(resTypeId) || "6080102".equals(resTypeId)) {
			strResTypeId = "upPoint";
		} else if ("609".equals(resTypeId) || "6080103".equals(resTypeId)) {
			strResTypeId = "supportPoint";
		} else if ("508".equals(resTypeId)) {
			strResTypeId = "hole";
		} else if ("507".equals(resTypeId)) {
			strResTypeId = "pipeBrake";
		} else {
			strResTypeId = "";
		}

		return strResTypeId;
	}

	/**
	 * Gives the type ID for five names. Each ID, passed to convertNewResTypeId, returns the same
	 * key that convertResType gives for the name, e.g. "ODF_Equt" to "302" to "rackOdf". Other
	 * names, and null, give "".
	 */
	public static String convertResTypeName(Object resTypeName) {
		String strResTypeName;
		if ("ODF_Equt".equals(resTypeName)) {
			strResTypeName = "302";
		} else if ("OCC_Equt".equals(resTypeName)) {
			strResTypeName = "703";
		} else if ("ODB_Equt".equals(resTypeName)) {
			strResTypeName = "704";
		} else if ("joint".equals(resTypeName)) {
			strResTypeName = "705";
		} else if ("cable".equals(resTypeName)) {
			strResTypeName = "701";
		} else {
			strResTypeName = "";
		}
		return strResTypeName;
	}

	public static String convertOdfTypeId(Object odfTypeName) {
		// Sorts rack type codes into "active" and "passive". Codes outside both lists, and null,
		// also come out "passive", so only the first list can change the result; e.g. "442" gives
		// "active" and "12" gives "passive".
		String strOdfTypeId;
		if ("1".equals(odfTypeName) || "3".equals(odfTypeName)
				|| "442".equals(odfTypeName) || "2".equals(odfTypeName)
				|| "20".equals(odfTypeName) || "11".equals(odfTypeName)
				|| "9".equals(odfTypeName)) {
			strOdfTypeId = "active";
		} else if ("4".equals(odfTypeName) || "5".equals(odfTypeName)
				|| "6".equals(odfTypeName) || "8".equals(odfTypeName)
				|| "7".equals(odfTypeName) || "10".equals(odfTypeName)
				|| "40".equals(odfTypeName) || "13".equals(odfTypeName)
				|| "12".equals(odfTypeName)) {
			strOdfTypeId = "passive";
		} else {
			strOdfTypeId = "passive";
		}
		return strOdfTypeId;
	}

	public static String convertOdfTypeName(Object odfTypeId) {
		// Maps a rack type label to its code, and an unrecognised label or null gives "1", the
		// same code as "ODF机架". The labels before "传输设备机架" map to codes in convertOdfTypeId's
		// active list, and the remaining labels map to its passive list.
		String strOdfTypeName;
		if ("ODF机架".equals(odfTypeId)) {
			strOdfTypeName = "1";
		} else if ("MDF机架".equals(odfTypeId)) {
			strOdfTypeName = "3";
		} else if ("综合架".equals(odfTypeId)) {
			strOdfTypeName = "442";
		} else if ("DDF机架".equals(odfTypeId)) {
			strOdfTypeName = "2";
		} else if ("MODF机架".equals(odfTypeId)) {
			strOdfTypeName = "20";
		} else if ("IDF机架".equals(odfTypeId)) {
			strOdfTypeName = "11";
		} else if ("IDC机架".equals(odfTypeId)) {
			strOdfTypeName = "9";
		} else if ("传输设备机架".equals(odfTypeId)) {
			strOdfTypeName = "4";
		} else if ("接入设备机架".equals(odfTypeId)) {
			strOdfTypeName = "5";
		} else if ("交换设备架".equals(odfTypeId)) {
			strOdfTypeName = "6";
		} else if ("数据设备机架".equals(odfTypeId)) {
			strOdfTypeName = "8";
		} else if ("移动设备机架".equals(odfTypeId)) {
			strOdfTypeName = "7";
		} else if ("列头柜机架".equals(odfTypeId)) {
			strOdfTypeName = "10";
		} else if ("其他".equals(odfTypeId)) {
			strOdfTypeName = "40";
		} else if ("DCN机架".equals(odfTypeId)) {
			strOdfTypeName = "13";
		} else if ("动力设备机架".equals(odfTypeId)) {
			strOdfTypeName = "12";
		} else {
			strOdfTypeName = "1";
		}
		return strOdfTypeName;
	}

	/**
	 * Single untyped slot, independent of the keyed tags store; it reads null until setTag(Object)
	 * is called.
	 */
	public static Object getTag() {
		return tag;
	}

	private static Object tag;

	public static void setTag(Object tag) {
		ApplicationValue.tag = tag;
	}

	/**
	 * SparseArray.get returns null for a key that was never set.
	 */
	public static Object getTag(int key) {
		return tags.get(key);
	}

	/**
	 * 按key存值
	 *
	 * @param key
	 * @param tag
	 */
	public static void setTag(int key, Object tag) {
		// Replaces any value already stored under the same key.
		tags.put(key, tag);
	}

	public static boolean isProvince() {
		// The login map key here is the lower-case "areano". A value of at most two characters
		// counts as province level: "0A" gives true, a longer value such as "0A01" gives false,
		// and a missing key gives false.
		Object areaNo = userInfo.get("areano");
		return areaNo != null && areaNo.toString().length() <= 2;
	}

	public static String getRegionName() {
		// This local shadows the static areaName field, which the method never reads; the value
		// comes only from userInfo, with a missing entry giving "".
		Object areaName = userInfo.get("areaName");
		return areaName == null ? "" : areaName.toString();
	}
}
