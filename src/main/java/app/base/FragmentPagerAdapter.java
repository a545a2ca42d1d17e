package app.base;

import androidx.fragment.app.FragmentManager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public List<Fragment> fragments ;
    public SparseArray<String> fragmentTags = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments ;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        // A fragment whose tag was recorded when instantiated keeps super's position. Any other
        // gets POSITION_NONE, so the pager drops and rebuilds it.
        if (fragmentTags.indexOfValue(fragment.getTag()) > -1) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // Tags are recorded per position so that getItemPosition can recognise fragments this adapter created.
        fragmentTags.put(position,tag);
        return fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the fragment's hashCode. Putting a different fragment object at a
        // position gives a new id, and equal hashes collide.
        return fragments.get(position).hashCode();
    }

}
