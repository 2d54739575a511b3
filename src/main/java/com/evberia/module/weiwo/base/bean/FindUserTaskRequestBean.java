package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * 用户日历任务列表的返回，按年月缓存
 */
public class FindUserTaskRequestBean implements Serializable {
    private int year;
    private int month;
    private List<CalTUserTasksBean> calTUserTasks;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<CalTUserTasksBean> getCalTUserTasks() {
        return calTUserTasks;
    }

    public void setCalTUserTasks(List<CalTUserTasksBean> calTUserTasks) {
        this.calTUserTasks = calTUserTasks;
    }

    public static class CalTUserTasksBean implements Serializable {
        private String time;
        private List<UserTaskDayBean> userTaskDay;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<UserTaskDayBean> getUserTaskDay() {
            return userTaskDay;
        }

        public void setUserTaskDay(List<UserTaskDayBean> userTaskDay) {
            this.userTaskDay = userTaskDay;
        }

        public static class UserTaskDayBean implements Serializable {
            private String taskId;
            private String taskName;
            private String taskTime;
            private String endTime;
            private String color;
            private String createName;
            private String isPublic;
            private String isbusy;
            private String users;
            private String usersName;
            private int year;
            private int month;
            private int day;
            private Calendar calendar;
            private boolean showYear;
            private boolean isshowMonth;
            private boolean isshowDay;

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getTaskTime() {
                return taskTime;
            }

            public void setTaskTime(String taskTime) {
                this.taskTime = taskTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public String getIsPublic() {
                return isPublic;
            }

            public void setIsPublic(String isPublic) {
                this.isPublic = isPublic;
            }

            public String getIsbusy() {
                return isbusy;
            }

            public void setIsbusy(String isbusy) {
                this.isbusy = isbusy;
            }

            public String getUsers() {
                return users;
            }

            public void setUsers(String users) {
                this.users = users;
            }

            public String getUsersName() {
                return usersName;
            }

            public void setUsersName(String usersName) {
                this.usersName = usersName;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public Calendar getCalendar() {
                return calendar;
            }

            public void setCalendar(Calendar calendar) {
                this.calendar = calendar;
            }

            public boolean isShowYear() {
                return showYear;
            }

            public void setShowYear(boolean showYear) {
                this.showYear = showYear;
            }

            public boolean isIsshowMonth() {
                return isshowMonth;
            }

            public void setIsshowMonth(boolean isshowMonth) {
                this.isshowMonth = isshowMonth;
            }

            public boolean isIsshowDay() {
                return isshowDay;
            }

            public void setIsshowDay(boolean isshowDay) {
                this.isshowDay = isshowDay;
            }
        }
    }
}
