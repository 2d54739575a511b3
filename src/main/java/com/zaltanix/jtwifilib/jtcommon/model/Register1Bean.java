package com.zaltanix.jtwifilib.jtcommon.model;

/**
 * One event of the FTTH page for the kit's log: the command, its status and its message.
 */
public class Register1Bean {
    private String cmdType;
    private String status;
    private String msg;

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
