package greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.CalendarSettingBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleAssociationGroupBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleMonthBean;
import com.evberia.module.weiwo.base.greendao.bean.SearchKey;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appBeanDaoConfig;
    private final DaoConfig calendarSettingBeanDaoConfig;
    private final DaoConfig scheduleAssociationGroupBeanDaoConfig;
    private final DaoConfig scheduleMonthBeanDaoConfig;
    private final DaoConfig searchKeyDaoConfig;

    private final AppBeanDao appBeanDao;
    private final CalendarSettingBeanDao calendarSettingBeanDao;
    private final ScheduleAssociationGroupBeanDao scheduleAssociationGroupBeanDao;
    private final ScheduleMonthBeanDao scheduleMonthBeanDao;
    private final SearchKeyDao searchKeyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        appBeanDaoConfig = daoConfigMap.get(AppBeanDao.class).clone();
        appBeanDaoConfig.initIdentityScope(type);

        calendarSettingBeanDaoConfig = daoConfigMap.get(CalendarSettingBeanDao.class).clone();
        calendarSettingBeanDaoConfig.initIdentityScope(type);

        scheduleAssociationGroupBeanDaoConfig = daoConfigMap.get(ScheduleAssociationGroupBeanDao.class).clone();
        scheduleAssociationGroupBeanDaoConfig.initIdentityScope(type);

        scheduleMonthBeanDaoConfig = daoConfigMap.get(ScheduleMonthBeanDao.class).clone();
        scheduleMonthBeanDaoConfig.initIdentityScope(type);

        searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        appBeanDao = new AppBeanDao(appBeanDaoConfig, this);
        calendarSettingBeanDao = new CalendarSettingBeanDao(calendarSettingBeanDaoConfig, this);
        scheduleAssociationGroupBeanDao = new ScheduleAssociationGroupBeanDao(scheduleAssociationGroupBeanDaoConfig, this);
        scheduleMonthBeanDao = new ScheduleMonthBeanDao(scheduleMonthBeanDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);

        registerDao(AppBean.class, appBeanDao);
        registerDao(CalendarSettingBean.class, calendarSettingBeanDao);
        registerDao(ScheduleAssociationGroupBean.class, scheduleAssociationGroupBeanDao);
        registerDao(ScheduleMonthBean.class, scheduleMonthBeanDao);
        registerDao(SearchKey.class, searchKeyDao);
    }

    public AppBeanDao getAppBeanDao() {
        return appBeanDao;
    }

    public CalendarSettingBeanDao getCalendarSettingBeanDao() {
        return calendarSettingBeanDao;
    }

    public ScheduleAssociationGroupBeanDao getScheduleAssociationGroupBeanDao() {
        return scheduleAssociationGroupBeanDao;
    }

    public ScheduleMonthBeanDao getScheduleMonthBeanDao() {
        return scheduleMonthBeanDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }

}
