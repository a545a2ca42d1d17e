package testing;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.UserInfoBean;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.net.ApiClient;

/** Helpers for the screen tests: a signed-in doctor and the rows a list shows. */
public final class Screens {

    /** Logs in (see ServerTest.login) and caches the user as the start screens do; returns the token. */
    public static String signIn(ServerTest test) throws IOException {
        String token = test.login();
        String user = ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService().getUserInfo(token).execute().body().toJSONString();
        MyAppliction.getInstance().setUserInfo(JSON.parseObject(user, UserInfoBean.class));
        return token;
    }

    /** The row at position, after laying the list out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first view under v of this type, or null. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
