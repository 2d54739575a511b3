package cn.cytenix.web.localhtml;

public class HtmlDownloadThread {
}
