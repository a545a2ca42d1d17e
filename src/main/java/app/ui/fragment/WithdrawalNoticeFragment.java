/*
 * Shows the withdrawal notice layout and opens WithdrawalRecordActivity when its tvRecord view is
 * tapped. After the view is destroyed, it empties the cache map if one was set.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.WithdrawalRecordActivity;

import java.util.HashMap;

public final class WithdrawalNoticeFragment extends Fragment {
    public HashMap cache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_withdrawal_notice, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.tvRecord)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(getActivity(), WithdrawalRecordActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView(). Nothing in this class assigns cache, so it stays
        // null and the clear is skipped unless something else sets it.
        clearViewCache();
    }

    public void clearViewCache() {
        // Reads the field once into a local, so the null check and the clear act on the same map.
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }
}
