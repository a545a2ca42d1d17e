/*
 * Keeps a list of short-lived tasks, one for each addActivityTask call. Each task takes itself off
 * the list two seconds later unless removeLastActivityTask has disabled it first. One Timer thread
 * fires the tasks, and each removal is posted to its activity's UI thread. The list therefore
 * holds only tasks added within roughly the last two seconds and not withdrawn.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 计时器管理器
 * 单例模式
 */
public class TimerManager {
    public static TimerManager instance = null;
    public Timer timer = null;
    public List<ActivityRemoveTask> activityTasks = null;

    /**
     * Created lazily on the first call and kept from then on.
     */
    public static TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    public TimerManager() {
        activityTasks = new ArrayList<>();
        timer = new Timer();
    }

    public void addActivityTask(Activity activity) {
        ActivityRemoveTask task = new ActivityRemoveTask(activity);
        activityTasks.add(task);
        // 1000*2 = 2000 ms delay, and the task runs once.
        timer.schedule(task, 1000*2);
    }

    public void removeLastActivityTask() {
        if (activityTasks.size() > 0) {
            // The TimerTask is not cancelled here, so it still fires later. The disabled flag
            // keeps it from touching the list a second time.
            activityTasks.get(activityTasks.size()-1).setEnabled(false);
            activityTasks.remove(activityTasks.size()-1);
        }
    }

    public class ActivityRemoveTask extends TimerTask {
        public Activity activity;
        public boolean enabled = true;

        public ActivityRemoveTask(Activity activity) {
            this.activity = activity;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
        @Override
        public void run() {
            // 切回UI主线程后再移除任务
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (enabled) {
                        activityTasks.remove(ActivityRemoveTask.this);
                    }
                }
            });
        }
    }
}
