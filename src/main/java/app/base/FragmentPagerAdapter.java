package app.base;

import a.n.a.n;
import a.n.a.s;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentPagerAdapter extends s {

    public List<Fragment> fragments ;
    public SparseArray<String> fragmentTags = new SparseArray<>();

    public FragmentPagerAdapter(n fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments ;
    }

    @Override
    public Fragment y(int position) {
        // position must be from 0 to fragments.size() - 1.
        return fragments.get(position);
    }

    @Override
    public int h() {
        return fragments.size();
    }

    @Override
    public void e(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    @Override
    public int i(Object object) {
        Fragment fragment = (Fragment) object;
        // A fragment whose tag was recorded when instantiated keeps super's position. Any other
        // gets -2, so the pager drops and rebuilds it.
        if (fragmentTags.indexOfValue(fragment.r0()) > -1) {
            return super.i(object);
        }
        // POSITION_NONE
        return -2;
    }

    @Override
    public Object m(ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.m(container, position);
        String tag = fragment.r0();
        // Tags are recorded per position so that i can recognise fragments this adapter created.
        fragmentTags.put(position,tag);
        return fragment;
    }

    @Override
    public void o() {
        super.o();
    }

    @Override
    public long z(int position) {
        // The item id is the fragment's hashCode. Putting a different fragment object at a
        // position gives a new id, and equal hashes collide.
        return fragments.get(position).hashCode();
    }

}
