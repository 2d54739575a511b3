package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import com.mc.resourcesv2.auto.pro.manager.ProIndexValue;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.CableInfoNewActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.CableListNewActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.FangzhidianInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.FangzhidianListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.GLJTInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.GLJTListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.GeneratorInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.GeneratorListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.LKInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.LKListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OCCInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OCCListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.ODBInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.ODBListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.ODFInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.ODFListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticTermInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticTermListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberLinkInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberLinkListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberRouteInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberRouteListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.PowerEquInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.PowerEquListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.RfidInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.RfidListNewActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.RouteInfoNewActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.RouteListNewActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.StationInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.StationListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.TianxianInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.TianxianListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.TowerInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.TowerListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.LedUpInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.LedUpListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStoneInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStoneListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStonePathInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStonePathListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStoneSegmentInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStoneSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PipeInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PipeListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PipeSegmentInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PipeSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleLineSegmentInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleLineSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.SupportingPointsInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.SupportingPointsListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.TubeInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.TubeListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.WellInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.WellListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.box.ComplexBoxInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.box.ComplexBoxListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sect.MarkerSectInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sect.MarkerSectListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sys.MarkerSysInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sys.MarkerSysListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDPointInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.occ.OptConnectBoxInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.occ.OptConnectBoxListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odb.OptJntBoxInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odb.OptJntBoxListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf.RackOdfInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf.RackOdfListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf.RackOdfSubActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.OptInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.OptListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.pair.OptPairInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect.OptSectInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect.OptSectListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.term.OptTermInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.term.OptTermListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.line.PipeLineInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.line.PipeLineListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.sect.PipeSectInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.sect.PipeSectListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.line.PoleLineInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.line.PoleLineListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.sect.PoleSectInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.sect.PoleSectListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room.RoomInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room.RoomListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.shelf.ShelfInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.shelf.ShelfListActivity;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.HashMap;

/**
 * The router of the resource forms, keyed by resource name (resLogicName): proClassIndexMap (held
 * by ProIndexValue) gives the list screen of a resource, proClassInfoIndexMap its detail screen,
 * and proNameIndexMap the name of the new template form that replaces an old form (an old name to
 * its template name, and every template name to itself).
 * ValueUtils.initClassShine first registers each asset template/NAME.json with the generic
 * template screens, then calls init(), which registers the screens written for particular
 * resources over them.
 */
public class TYK_ProIndexValue extends ProIndexValue {

    public static HashMap<String, String> proNameIndexMap = new HashMap<>();

    /** Old resource names whose forms have a template successor (ApplicationValue.convertResType). */
    private static final String[] OLD_NAMES = {"OCC_Equt", "ODB_Equt", "ODF_Equt", "integratedBox", "generator",
            "joint", "EquipmentPoint", "stationBase", "pole", "well", "markStone", "ledUp", "supportingPoints",
            "cable", "OLT_Equt", "OBD_Equt"};

    public static void init() {
        // Old properties forms (assets UNI_<name>.properties).
        put("OCC_Equt", OCCListActivity.class, OCCInfoActivity.class);
        put("ODB_Equt", ODBListActivity.class, ODBInfoActivity.class);
        put("ODF_Equt", ODFListActivity.class, ODFInfoActivity.class);
        put("OLT_Equt", com.mc.resourcesv2.auto.unifiedresourcelibrary.OLTListActivity.class,
                com.mc.resourcesv2.auto.unifiedresourcelibrary.OLTInfoActivity.class);
        put("cnctShelf", LKListActivity.class, LKInfoActivity.class);
        put("opticTerm", OpticTermListActivity.class, OpticTermInfoActivity.class);
        put("cable", CableListNewActivity.class, CableInfoNewActivity.class);
        put("route", RouteListNewActivity.class, RouteInfoNewActivity.class);
        put("rfidInfo", RfidListNewActivity.class, RfidInfoActivity.class);
        put("opticalPath", OpticalFiberLinkListActivity.class, OpticalFiberLinkInfoActivity.class);
        put("optLogicPair", OpticalFiberRouteListActivity.class, OpticalFiberRouteInfoActivity.class);
        put("stationBase", StationListActivity.class, StationInfoActivity.class);
        put("generator", GeneratorListActivity.class, GeneratorInfoActivity.class);
        put("EquipmentPoint", FangzhidianListActivity.class, FangzhidianInfoActivity.class);
        put("joint", GLJTListActivity.class, GLJTInfoActivity.class);
        put("PowerEqu", PowerEquListActivity.class, PowerEquInfoActivity.class);
        put("wlsTower", TowerListActivity.class, TowerInfoActivity.class);
        put("wlsAntenna", TianxianListActivity.class, TianxianInfoActivity.class);
        put("markStone", MarkStoneListActivity.class, MarkStoneInfoActivity.class);
        put("markStoneSegment", MarkStoneSegmentListActivity.class, MarkStoneSegmentInfoActivity.class);
        put("markStonePath", MarkStonePathListActivity.class, MarkStonePathInfoActivity.class);
        put("pole", PoleListActivity.class, PoleInfoActivity.class);
        put("poleLineSegment", PoleLineSegmentListActivity.class, PoleLineSegmentInfoActivity.class);
        put("poleline", PolelineListActivity.class, PolelineInfoActivity.class);
        put("pipe", PipeListActivity.class, PipeInfoActivity.class);
        put("pipeSegment", PipeSegmentListActivity.class, PipeSegmentInfoActivity.class);
        put("well", WellListActivity.class, WellInfoActivity.class);
        put("tube", TubeListActivity.class, TubeInfoActivity.class);
        put("supportingPoints", SupportingPointsListActivity.class, SupportingPointsInfoActivity.class);
        put("ledUp", LedUpListActivity.class, LedUpInfoActivity.class);

        // Template forms (assets template/<name>.json) with screens of their own.
        put("complexBox", ComplexBoxListActivity.class, ComplexBoxInfoActivity.class);
        put("markerSect", MarkerSectListActivity.class, MarkerSectInfoActivity.class);
        put("markerSys", MarkerSysListActivity.class, MarkerSysInfoActivity.class);
        put("module", com.mc.resourcesv2.auto.unifiedresourcelibrary.template.module.ModuleListActivity.class,
                com.mc.resourcesv2.auto.unifiedresourcelibrary.template.module.ModuleInfoActivity.class);
        put("obd", OBDListActivity.class, OBDInfoActivity.class);
        put("optConnectBox", OptConnectBoxListActivity.class, OptConnectBoxInfoActivity.class);
        put("optJntBox", OptJntBoxListActivity.class, OptJntBoxInfoActivity.class);
        put("rackOdf", RackOdfListActivity.class, RackOdfInfoActivity.class);
        put("OLT", com.mc.resourcesv2.auto.unifiedresourcelibrary.template.olt.OLTListActivity.class,
                com.mc.resourcesv2.auto.unifiedresourcelibrary.template.olt.OLTInfoActivity.class);
        put("opt", OptListActivity.class, OptInfoActivity.class);
        put("optSect", OptSectListActivity.class, OptSectInfoActivity.class);
        put("optTerm", OptTermListActivity.class, OptTermInfoActivity.class);
        put("pipeLine", PipeLineListActivity.class, PipeLineInfoActivity.class);
        put("pipeSect", PipeSectListActivity.class, PipeSectInfoActivity.class);
        put("poleLine", PoleLineListActivity.class, PoleLineInfoActivity.class);
        put("poleSect", PoleSectListActivity.class, PoleSectInfoActivity.class);
        put("room", RoomListActivity.class, RoomInfoActivity.class);
        put("shelf", ShelfListActivity.class, ShelfInfoActivity.class);
        proClassInfoIndexMap.put("optPair", OptPairInfoActivity.class);
        proClassInfoIndexMap.put("obdPort", OBDPointInfoActivity.class);
        proClassIndexMap.put("rackOdfSub", RackOdfSubActivity.class);

        for (String oldName : OLD_NAMES) {
            proNameIndexMap.put(oldName, ApplicationValue.convertResType(oldName));
        }
    }

    private static void put(String name, Class<?> listClass, Class<?> infoClass) {
        proClassIndexMap.put(name, listClass);
        proClassInfoIndexMap.put(name, infoClass);
    }
}
