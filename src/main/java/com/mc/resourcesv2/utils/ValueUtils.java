/*
 * Static helpers for an Android app. After login, initApplicationValue copies the user map into
 * ApplicationValue's shared static fields, reads two saved settings and registers each template
 * JSON asset in TYK_ProIndexValue's lookup maps before calling its init. initQX separately turns
 * two permission strings into flags and a map. The remaining methods convert integers to Chinese
 * numerals, test strings against regexes, translate server code strings to small index strings,
 * read package version data, compute a percentage and deep-copy collections through Java
 * serialization.
 */
package com.mc.resourcesv2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValueUtils {

    private static final String save = "save";
    /**
     * Key under which the login map holds the user name; initUserInfo reads it.
     */
    private static final String username = "username";
    private static final String password = "password";
    private static final String userInfo = "userInfo";

    /**
     * 初始化内存中的公用值
     */
    public static void initApplicationValue(Context context,HashMap<String, Object> userInfoMap) {
        // Clearing before putAll keeps keys from an earlier login from surviving in the shared
        // map.
        ApplicationValue.userInfo.clear();
        ApplicationValue.userInfo.putAll(userInfoMap);
        // Without a UID the method stops here, after the shared map was replaced. UID, user name,
        // settings and template maps then keep whatever values they held before.
        if (ApplicationValue.userInfo.get("UID") == null){
            Toast.makeText(context,"登录失败，无法获取UID，请联系系统管理员",Toast.LENGTH_SHORT).show();
            return;
        }
        // Order matters: initUserInfo reads from ApplicationValue.userInfo, so it must run after
        // the map is refilled above.
        initUserInfo();
        initSetInfo(context);
        initClassShine(context);
    }

    /**
     * 初始化内存中用户信息
     */
    private static void initUserInfo() {
        // String.valueOf turns a missing entry into the text "null". UID was checked above, but
        // areaName was not.
        ApplicationValue.UID = String.valueOf(ApplicationValue.userInfo.get("UID"));
        ApplicationValue.areaName = String.valueOf(ApplicationValue.userInfo.get("areaName"));
        ApplicationValue.mUser = StrUtils.getStr(ApplicationValue.userInfo.get(username));
        ApplicationValue.mRealName = StrUtils.getStr(ApplicationValue.userInfo.get("realname"));
    }

    /**
     * 初始化内存中的设置信息
     */
    private static void initSetInfo(Context context) {
        // When nothing has been saved yet, address display defaults to true and batch add to
        // false.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE_DATA_LIKE_SET", Context.MODE_PRIVATE); // 本地存储
        ApplicationValue.isAddress = sharedPreferences.getBoolean("SAVE_DATA_LIKE_SET_ADDR", true);
        ApplicationValue.isBatchAdd = sharedPreferences.getBoolean("SAVE_DATA_LIKE_SET_BATCH", false);
    }
    /**
     * 初始化模板信息
     */
    private static void initClassShine(Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            // Each asset whose name contains ".json" becomes a template key with its extension
            // stripped. For example, "house.json" maps key "house" to TemplateActivity for detail,
            // TemplateListActivity for list, and to itself as its name. An IOException is
            // swallowed, and TYK_ProIndexValue.init() still runs with whatever was registered.
            String[] list = assetManager.list("template");
            for (String s : list) {
                if (s.contains(".json")){
                    String name = s.replace(".json", "");
                    TYK_ProIndexValue.proClassInfoIndexMap.put(name,TemplateActivity.class);
                    TYK_ProIndexValue.proClassIndexMap.put(name, TemplateListActivity.class);
                    TYK_ProIndexValue.proNameIndexMap.put(name, name);
                }
            }
        } catch (IOException e) {
        }
        TYK_ProIndexValue.init();
    }

    /**
     * 初始化权限
     */
    public static void initQX(HashMap<String, Object> hashMap) {
        // The "powers1" value arrives as a quoted JSON string with escaped quotes. For example,
        // "{\"powers\":\"CLOUD_RESOURCE\"}" with outer quotes first becomes
        // "{"powers":"CLOUD_RESOURCE"}" after unescaping. Dropping the first and last characters
        // then leaves {"powers":"CLOUD_RESOURCE"}. A value shorter than two characters makes
        // substring throw.
        HashMap<String, Object> powers1Map;
        if (hashMap.get("powers1") != null) {
            Gson gson = new Gson();
            //得到了权限json
            String powers1 = hashMap.get("powers1").toString();
            powers1 = powers1.replace("\\\"", "\"");
            powers1 = powers1.substring(1,powers1.length() - 1);
            Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
            powers1Map = gson.fromJson(powers1, type);
        } else {
            powers1Map = new HashMap<>();
        }

        // The "powers" entry is a comma-separated list of permission ids; ids other than the two
        // below are ignored.
        String[] powerIds = StrUtils.getStr(powers1Map.get("powers")).split(",");
        // Both flags are reset first, so a permission granted to a previous user does not persist
        // when the new list lacks it.
        ApplicationValue.hasAssociationDeletionReview = false;
        ApplicationValue.isCloudNet = false;
        for (String powerId : powerIds) {
            switch (powerId){
                case "CASCADE_AUDIT":
                    ApplicationValue.hasAssociationDeletionReview = true;
                    break;
                case "CLOUD_RESOURCE":
                    ApplicationValue.isCloudNet = true;
                    break;
            }
        }

        // "powers2" is unwrapped the same way as "powers1". If it is absent, the map becomes null,
        // and that null is still passed on to JurisdictionSet.
        if (hashMap.get("powers2") != null){
            //得到了权限json
            String powers2 = hashMap.get("powers2").toString();
            powers2 = powers2.replace("\\\"", "\"");
            powers2 = powers2.substring(1,powers2.length() - 1);
            Gson gson1 = new Gson();
            ApplicationValue.tyk_qx_map = gson1.fromJson(powers2, new TypeToken<HashMap<String, Object>>() {}.getType());
        } else {
            ApplicationValue.tyk_qx_map = null;
        }
        JurisdictionSet.setTykJurisdiction(ApplicationValue.tyk_qx_map);
    }


    /**
     * Digit glyphs indexed by value 0 to 9.
     */
    private static String[] numbers = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Units for the ones, tens, hundreds and thousands positions inside one four-digit section.
     */
    private static String[] pos_units = {"", "十", "百", "千"};
    /**
     * Weights for each four-digit section: none, ten thousand and hundred million. Three entries
     * cover every positive int, since 2147483647 splits into three sections.
     */
    private static String[] weight_units = {"", "万", "亿"};

    /**
     * The number is split into four-digit sections from the lowest up. Each section is translated
     * by sectionTrans, given its weight unit and prepended. A negative input skips the loop and
     * yields an empty string.
     */
    public static String numberToChinese(int number) {
        if(number == 0) {
            return "零";
        }

        StringBuilder sb = new StringBuilder();

        int pos = 0;
        boolean needAddZero = false;
        while (number > 0) {
            int section = number % 10000;
            // A zero is inserted when the lower section was nonzero but below 1000, marking the
            // gap. For example, 100010 gives "一十" for the low section, then "零", then "一十万". The
            // result is "一十万零一十", which the leading-one rule below shortens to "十万零一十".
            if(needAddZero) {
                sb.insert(0, numbers[0]);
            }
            String sectionTrans = sectionTrans(section);
            // An all-zero section gets no weight unit. So 10000 yields "" for the low section and
            // then "一万".
            if (section != 0) {
                sectionTrans = sectionTrans + weight_units[pos];
            }
            sb.insert(0, sectionTrans);
            needAddZero = (section < 1000 && section > 0);
            number = number / 10000;
            pos++;
        }

        // Short results that contain "一十" drop their leading one. For example, 10 gives "一十",
        // which becomes "十", and 15 gives "一十五", which becomes "十五".
        if ((sb.length() == 2 || sb.length() == 3) && sb.toString().contains("一十")) {
            sb = new StringBuilder(sb.substring(1, sb.length()));
        }

        // Longer results that start with "一十" are also shortened to start with "十". For example,
        // "一十万" becomes "十万".
        if (sb.indexOf("一十") == 0) {
            sb = new StringBuilder(sb.toString().replaceFirst("一十", "十"));
        }

        return sb.toString();
    }

    /**
     * Translates 0 to 9999 digit by digit from the right. needZero starts true, so trailing zeros
     * add nothing. A zero after a nonzero lower digit adds one "零", and a run of zeros collapses
     * into that single one. For example, 1005 gives "五", then "零五", then a skipped zero, then
     * "一千零五". An input of 0 returns "".
     */
    public static String sectionTrans(int section) {
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        boolean needZero = true;
        while (section > 0) {
            int v = section % 10;
            if(v == 0) {
                if(!needZero) {
                    needZero = true;
                    sb.insert(0, numbers[0]);
                }
            }else {
                needZero = false;
                sb.insert(0, pos_units[pos]);
                sb.insert(0, numbers[v]);
            }
            pos++;
            section = section / 10;
        }
        return sb.toString();
    }

    /**
     * 判断是否是中文
     * @param str
     * @return
     */
    public static boolean isChinese(String str) {
        // The trailing * lets an empty string match, so "" returns true. Only characters in the
        // basic CJK unified range pass.
        String regEx = "[\\u4e00-\\u9fa5]*";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断是不是一个整数
     * ""会返回false
     * @param obj obj
     */
    public static boolean isNumeric(Object obj) {
        // Non-null objects are tested through their toString text.
        if (obj == null)
            return false;
        return isNumeric(obj.toString());
    }


    /**
     * 判断是不是一个整数
     * ""会返回false
     * @param str str
     */
    public static boolean isNumeric(String str) {
        // Accepts only unsigned digit strings such as "0012"; signs, spaces and decimal points
        // fail.
        if (str == null || "".equals(str))
            return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断全部是否是数字
     * @param str str
     */
    public static boolean isNumericAll(String str) {
        // Accepts a string when any of three patterns matches: plain digits, an optionally
        // negative integer, or an optionally negative number with an optional decimal point. The
        // third pattern needs at least two digits, so "1.5" and "-3.25" pass but "1." and ".5"
        // fail.
        if (str == null || "".equals(str))
            return false;
        boolean isNumber = false;
        Pattern pattern = Pattern.compile("[0-9]*");
        boolean numeric = pattern.matcher(str).matches();
        Pattern pattern1 = Pattern.compile("^-?[0-9]+");
        boolean numeric1 = pattern1.matcher(str).matches();
        Pattern pattern2 = Pattern.compile("-?[0-9]+\\.?[0-9]+");
        boolean numeric2 = pattern2.matcher(str).matches();
        if (numeric || numeric1 || numeric2){
            isNumber = true;
        }
        return isNumber;
    }

    /**
     * 判断第一个参数匹配第二个是否成功
     * @param regex 正则
     * @param input 判断内容
     */
    public static boolean isMatcher(String regex,String input) {
        // The whole input must match the regex. An invalid regex throws PatternSyntaxException,
        // and an empty or null input returns false without compiling.
        if (input == null || "".equals(input))
            return false;
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(input).matches();
    }

    /**
     * 尽调状态转义
     */
    public static String changeOprState(Object object) {
        // Any null or unlisted code yields "0". The same code can map differently per method:
        // "170046" gives "11" here but "8" in changeWhzt.
        if (object == null)
            return "0";
        String objStr = object.toString();
        String str = "0";
        switch (objStr) {
            case "170014":
                str = "6";
                break;  //跟踪
            case "170015":
                str = "7";
                break;  //终止
            case "170001":
                str = "1";
                break;   //准备
            case "170002":
                str = "2";
                break;  //进行中
            case "170003":
                str = "3";
                break;  //暂停
            case "170147":
                str = "10";
                break;    //关闭并通过
            case "170046":
                str = "11";
                break;    //关闭并不通过
            case "170187":
                str = "12";
                break;    //已出尽调报告
            case "170007":
                str = "5";
                break; //结束
            case "170005":
                str = "4";
                break;  //确认
            case "160014":
                str = "8";
                break;  //未进行
            case "160065":
                str = "9";
                break;  //尽调中
        }
        return str;
    }
    /**
     * 尽调完后可操作状态转义
     */
    public static String changeWhzt(Object object) {
        // Null or any code not listed below returns "0".
        if (object == null)
            return "0";
        String objStr = object.toString();
        String str = "0";
        switch (objStr) {
            case "160001":
                str = "1";
                break;  //未核实
            case "160002":
                str = "2";
                break;  //核实
            case "160003":
                str = "3";
                break;   //不一致
            case "160004":
                str = "4";
                break;  //无法联系
            case "160005":
                str = "5";
                break;    //已处理
            case "160060":
                str = "6";
                break;    //核实中
            case "170029":
                str = "7";
                break;    //终止
            case "170046":
                str = "8";
                break;    //已处置
        }
        return str;
    }
    /**
     * 产权性质转义
     */
    public static String changeChanquanxz(Object object) {
        // Null or any code not listed below returns "0".
        if (object == null)
            return "0";
        String objStr = object.toString();
        String str = "0";
        switch (objStr) {
            case "40001":
                str = "1";
                break;  //国有
            case "40002":
                str = "2";
                break;  //集体
            case "40003":
                str = "3";
                break;   //民营
            case "40004":
                str = "4";
                break;  //合资
            case "40005":
                str = "5";
                break;    //独资
            case "40039":
                str = "6";
                break;    //混合
            case "40040":
                str = "7";
                break;    //外资
            case "40041":
                str = "8";
                break;    //其他
            case "40029":
                str = "9";
                break;    //无权属
            case "40050":
                str = "10";
                break;    //其他内部
        }
        return str;
    }
    /**
     * 资产归属转义
     */
    public static String changeProrertyBelong(Object object) {
        // Null or any code not listed below returns "0".
        if (object == null)
            return "0";
        String objStr = object.toString();
        String str = "0";
        switch (objStr) {
            case "50045":
                str = "1";
                break;  //对内
            case "67590031":
                str = "2";
                break;
            case "67590032":
                str = "3";
                break;
            case "67590033":
                str = "4";
                break;
            case "67590034":
                str = "5";
                break;
            case "67590035":
                str = "6";
                break;
            case "67590036":
                str = "7";
                break;
            case "67590037":
                str = "8";
                break;
            case "67590038":
                str = "9";
                break;
            case "67590040":
                str = "10";
                break;
        }
        return str;
    }

    /**
     * 设置首行和文件缩进
     */
    public static SpannableString createIndentedText(String text, int indentWidthFirst, int indentWidthRest) {
        // The span covers the whole text. The first line is indented by indentWidthFirst pixels
        // and every later line by indentWidthRest pixels.
        SpannableString ss = new SpannableString(text);
        LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(indentWidthFirst, indentWidthRest);
        //应用文本新样式
        ss.setSpan(leadingMarginSpan, 0, text.length(), 0);
        return ss;
    }

    /**
     * 获取json对象中的值
     * @param module
     * @param key
     */
    public static String getModuleValue(JsonObject module,String key){
        // The input must contain a "module" member holding a JSON object. Returns the key's value
        // as a string, or null when the key is absent.
        JsonObject module1 = module.get("module").getAsJsonObject();
        if (module1 != null) {
            JsonElement jsonElement = module1.get(key);
            if (jsonElement != null) {
                return jsonElement.getAsString();
            }
        }
        return null;
    }

    /**
     * Returns 0 when the package info cannot be found.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;

    }

    /**
     * Returns an empty string when the package info cannot be found.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 判断程序是否已安装
     */
    public static boolean hasApplicationWithPackageName(Context context) {
        // Scans the installed package list linearly for this fixed package name and stops at the
        // first match.
        String packageName = "com.mc.resourcesv2";
        boolean hasInstalled = false;
        List<PackageInfo> pList = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pList.size(); i++) {
            PackageInfo pInfo = pList.get(i);
            if(pInfo.packageName.equals(packageName)) {
                hasInstalled = true;
                break;
            }
        }

        return hasInstalled;
    }

    /**
     * 计算百分比
     * @param index 第一个数
     * @param sum 第二个数
     */
    public static String CalculationPercentage(String index, String sum){
        // A null or "0" index returns "0" directly. Otherwise the ratio times 100 is truncated by
        // the int cast, so "1" over "3" gives 33.33 and returns "33". Any parse error, including a
        // null sum, returns "0". A sum of "0" divides to Infinity, which casts to 2147483647.
        String percent = "0";
        if (index == null || "0".equals(index)){
        } else {
            try {
                float num1 = Float.parseFloat(index);
                float num2 = Float.parseFloat(sum);
                int i = (int) (num1 / num2 * 100);
                percent = i + "";
            } catch (Exception e) {
                percent = "0";
            }
        }
        return percent;
    }

    /**
     * 判断是不是一个小数
     * ""会返回true
     * @param obj obj
     */
    public static boolean isDoubleOrFloat(Object obj) {
        // Non-null objects are tested through their toString text.
        if (obj == null)
            return false;
        return isDoubleOrFloat(obj.toString());
    }


    /**
     * 判断是不是一个小数
     * ""会返回true
     * @param str str
     */
    public static boolean isDoubleOrFloat(String str) {
        if (str == null)
            return false;
        // The pattern allows an optional sign followed by any mix of digits and dots. So "", "-",
        // "." and "1.2.3" all return true along with "3.14".
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 深拷贝List第⼀种⽅式(写⼊流)
     */
    public static <E> ArrayList<E> deepCopy(List<E> src) {
        // Copying into a fresh ArrayList means the serialized object is always an ArrayList,
        // whatever List type was passed. Every element must be Serializable. Any failure prints
        // the stack trace and returns an empty list rather than throwing.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(new ArrayList<E>(src));

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            ArrayList<E> dest = (ArrayList<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    /**
     * 深拷贝ArrayList  第⼀种⽅式(写⼊流)
     */
    public static <E> ArrayList<E> deepCopy(ArrayList<E> src) {
        // Java picks this overload over the List one when the argument's static type is ArrayList.
        // The list is serialized as-is, so elements must be Serializable. Failure returns an empty
        // list.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            ArrayList<E> dest = (ArrayList<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    /**
     * 深拷贝HashMap  第⼀种⽅式(写⼊流)
     */
    public static <E> HashMap<String,E> deepCopy(HashMap<String,E> src) {
        // Keys and values are copied by serialization, so every value must be Serializable.
        // Failure prints the stack trace and returns an empty HashMap.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            HashMap<String, E> dest = (HashMap<String, E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

}
