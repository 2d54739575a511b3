package cn.cytenix.commonbase.reportlocation;

public class ReportLocationSDK {
}
