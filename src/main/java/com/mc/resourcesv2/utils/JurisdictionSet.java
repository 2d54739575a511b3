package com.mc.resourcesv2.utils;

import java.util.HashMap;

/**
 * Fills a permission map in place, using three-character digit codes such as "000" and "111".
 */
public class JurisdictionSet {

    /**
     * 通信专业权限设置
     * @param mapdata
     * 通信系统 trsSys ：csSystem
     * 编号标志标线段        markerSect ：markStoneSegment
     * 编号标志标线层       markerSys ：markStonePath
     * 编号标志标桩         marker ：markStone
     * 架空电缆路线         poleLine ：poleline
     * 杆路段                poleSect ：poleLineSegment
     * 电杆                 stayPoint ：pole
     * 管道路线             pipeLine ：pipe
     * 管道段               pipeSect ：pipeSegment
     * 人(手)孔               hole ：well
     * LED屏                upPoint ：ledUp
     * 其他支撑物          supportPoint ：supportingPoints
     * ODB/ODC分纤箱        optJntBox ：ODB_Equt
     * OCC/OCC光交接箱       optConnectBox ：OCC_Equt
     * 光缆路由              opt ：route
     * 光缆段                optSect ：cable
     * 熔接点                optTieIn ：joint
     * 电源机械室(间)/配电房      room ：generator
     * 无缝钢管         tube ：pipeSegment
     */
    public static void setTykJurisdiction(HashMap<String, Object> mapdata) {
        // A null map is ignored. The fixed codes below overwrite whatever the map held for those
        // keys.
        if (mapdata != null) {
            mapdata.put("PowerEqu", "000");//动力设备
            mapdata.put("MCPE", "111");//多媒体设备/杆线保护附属设备
            mapdata.put("UTN", "111");//小型基站
            mapdata.put("baseEqp", "111");//基站设备
            mapdata.put("server", "111");//核心交换设备
            mapdata.put("router", "111");//路由器
            mapdata.put("data_switch", "111");//数据交换机设备
            mapdata.put("fireWall", "111");//防火墙
            mapdata.put("voltage_changer", "111");//电压变换设备
            mapdata.put("lightning_protect_equip", "111");//防雷设备
            mapdata.put("powerMeterEqp", "111");//智能电表设备

            mapdata.put("straight_station_eqp", "111");//直放站设备
            mapdata.put("wlsTower", "111");//无线基站杆塔
            mapdata.put("rfidInfo", "111");//标签

            // Each line copies a source key's value under a second key. An absent source stores
            // null. "tube" repeats the "pipeSegment" value, as "pipeSect" does.
            mapdata.put("trsSys", mapdata.get("csSystem"));//通信系统
            mapdata.put("markerSect", mapdata.get("markStoneSegment"));//编号标志标线段
            mapdata.put("markerSys", mapdata.get("markStonePath"));//编号标志标线层
            mapdata.put("marker", mapdata.get("markStone"));//编号标志标桩
            mapdata.put("poleLine", mapdata.get("poleline"));//架空电缆路线
            mapdata.put("poleSect", mapdata.get("poleLineSegment"));//杆路段
            mapdata.put("stayPoint", mapdata.get("pole"));//电杆
            mapdata.put("pipeLine", mapdata.get("pipe"));//管道路线
            mapdata.put("pipeSect", mapdata.get("pipeSegment"));//管道段
            mapdata.put("hole", mapdata.get("well"));//人(手)孔
            mapdata.put("upPoint", mapdata.get("ledUp"));//LED上
            mapdata.put("supportPoint", mapdata.get("supportingPoints"));//其他支撑物
            mapdata.put("optJntBox", mapdata.get("ODB_Equt"));//ODB/ODC分纤箱
            mapdata.put("optConnectBox", mapdata.get("OCC_Equt"));//OCC/OCC光交接箱
            mapdata.put("opt", mapdata.get("route"));//光缆路由
            mapdata.put("optSect", mapdata.get("cable"));//光缆段
            mapdata.put("optTieIn", mapdata.get("joint"));//熔接点
            mapdata.put("room", mapdata.get("generator"));//电源机械室(间)
            mapdata.put("tube", mapdata.get("pipeSegment"));
            // 分路点权限
            if (mapdata.get("OCC_Equt") != null || mapdata.get("ODB_Equt") != null) {

                String occ = (mapdata.get("OCC_Equt") == null ? "000" : mapdata.get("OCC_Equt").toString());
                String odb = (mapdata.get("ODB_Equt") == null ? "000" : mapdata.get("ODB_Equt").toString());

                // Digit-wise OR of the two codes, where a missing one counts as "000". Example:
                // occ "101", odb "011" gives "111". Each present code needs at least three digit
                // characters, or parsing throws.
                int r = Integer.parseInt(occ.substring(0, 1)) | Integer.parseInt(odb.substring(0, 1));
                int r1 = Integer.parseInt(occ.substring(1, 2)) | Integer.parseInt(odb.substring(1, 2));
                int r2 = Integer.parseInt(occ.substring(2, 3)) | Integer.parseInt(odb.substring(2, 3));

                mapdata.put("OBD_Equt", r + "" + r1 + r2);
            }
            // Runs even when the block above is skipped, copying any existing "OBD_Equt" value or
            // null.
            mapdata.put("OBD_Point", mapdata.get("OBD_Equt"));//OBD分路点
        }
    }
}
