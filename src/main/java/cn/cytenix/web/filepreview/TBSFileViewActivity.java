package cn.cytenix.web.filepreview;

public class TBSFileViewActivity {
}
