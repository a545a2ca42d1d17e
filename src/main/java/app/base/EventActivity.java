/*
 * Keeps the cached user in step with string events from EventBus. Login or user-refresh events
 * reload the user from the application, and the logout event clears it.
 */
package app.base;

import com.jalvimex.doctor.MyAppliction;
import org.greenrobot.eventbus.Subscribe;

public abstract class EventActivity extends ImmersionActivity {


    @Subscribe
    public void onEventMainThread(String event){
        if (event.equals("EB_LOGIN_SUCCESS")||event.endsWith("EB_REFRESH_USER")){
            if (app==null) app= (MyAppliction) activity.getApplication() ;
            userInfo = app.getUserInfo() ;
        }else if (event.equals("LOGOUT_SUCCESS")){
            userInfo = null;
        }
    }
}
