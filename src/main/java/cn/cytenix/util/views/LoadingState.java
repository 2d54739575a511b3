package cn.cytenix.util.views;

public enum LoadingState {
    LOADING,//从网络加载数据中
    NETWORKFAIL,//网络异常
    SERVERFAIL,//服务端返回异常
    SESSION_INVALID,//session超时
    FINISH,//加载完成
    ;

    LoadingState() {
    }
}
