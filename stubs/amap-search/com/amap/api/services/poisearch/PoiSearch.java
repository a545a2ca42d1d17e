// Stands in for AMap search's com.amap.api.services.poisearch.PoiSearch (AMap's servers can't be reached here):
// a keyword search over a small local list of places, by city, one page at a time, answered on the main thread
// with code 1000; a page with nothing on it is answered with a null result.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum;
        boolean cityLimit;

        /** The type filter is not kept: the local places have none. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            pageSize = Math.max(1, size);
        }

        /** Pages count from 1; 0 also means the first page. */
        public void setPageNum(int num) {
            pageNum = num;
        }

        public void setCityLimit(boolean limit) {
            cityLimit = limit;
        }
    }

    /** name, address, city, latitude, longitude */
    static final Object[][] PLACES = {
            {"武汉协和医院", "解放大道1277号", "武汉市", 30.585, 114.270},
            {"武汉同济医院", "解放大道1095号", "武汉市", 30.581, 114.259},
            {"湖北省人民医院", "张之洞路99号", "武汉市", 30.545, 114.305},
            {"武汉市中心医院", "胜利街26号", "武汉市", 30.589, 114.297},
            {"武汉大学中南医院", "东湖路169号", "武汉市", 30.556, 114.339},
            {"武汉市第一医院", "中山大道215号", "武汉市", 30.571, 114.270},
            {"武汉儿童医院", "香港路100号", "武汉市", 30.596, 114.283},
            {"湖北省中医院", "花园山4号", "武汉市", 30.551, 114.310},
            {"武汉市第三医院", "彭刘杨路241号", "武汉市", 30.543, 114.298},
            {"武汉市第四医院", "汉正街473号", "武汉市", 30.571, 114.271},
            {"武汉市普仁医院", "本溪街1号", "武汉市", 30.620, 114.360},
            {"武汉市汉口医院", "长春街7号", "武汉市", 30.610, 114.300},
            {"武汉大学人民医院", "解放路238号", "武汉市", 30.548, 114.300},
            {"武汉市妇幼保健院", "香港路100号", "武汉市", 30.596, 114.284},
            {"武汉市第八医院", "蔡锷路1号", "武汉市", 30.620, 114.310},
            {"江汉路步行街", "江汉路", "武汉市", 30.582, 114.290},
            {"武汉站", "白云路", "武汉市", 30.607, 114.424},
            {"黄鹤楼", "蛇山西山坡特1号", "武汉市", 30.547, 114.302},
            {"光谷广场", "珞喻路", "武汉市", 30.506, 114.398},
            {"北京协和医院", "帅府园1号", "北京市", 39.912, 116.417},
            {"北京大学第一医院", "西什库大街8号", "北京市", 39.930, 116.377},
            {"天安门广场", "东长安街", "北京市", 39.903, 116.398},
            {"上海瑞金医院", "瑞金二路197号", "上海市", 31.212, 121.469},
            {"上海华山医院", "乌鲁木齐中路12号", "上海市", 31.216, 121.446},
    };

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Matches the keyword in a place's name or address (every place for an empty one). A named city comes
     * first, and with the city limit set only its places are found.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (Object[] p : PLACES) {
                String name = (String) p[0], address = (String) p[1], city = (String) p[2];
                boolean inCity = query.city.isEmpty() || city.startsWith(query.city) || query.city.startsWith(city.replace("市", ""));
                if (inCity == (pass == 0) && (name.contains(query.keyword) || address.contains(query.keyword))) {
                    found.add(new PoiItem(new LatLonPoint((Double) p[3], (Double) p[4]), name, address));
                }
            }
            if (query.cityLimit || query.city.isEmpty()) break;
        }
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + query.pageSize, found.size())));
        PoiResult result = page.isEmpty() ? null : new PoiResult(query, page);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }
}
