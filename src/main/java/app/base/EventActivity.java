package app.base;

import com.jalvimex.doctor.MyAppliction;

public abstract class EventActivity extends ImmersionActivity {


    @i.a.a.m
    public void onEventMainThread(String event){
        // Login must match exactly, but refresh matches by suffix. Any event ending in
        // EB_REFRESH_USER reloads the user info.
        if (event.equals("EB_LOGIN_SUCCESS")||event.endsWith("EB_REFRESH_USER")){
            if (app==null) app= (MyAppliction) activity.getApplication() ;
            userInfo = app.getUserInfo() ;
        }else if (event.equals("LOGOUT_SUCCESS")){
            userInfo = null;
        }
    }
}
