// Plain stand-in for AMap (com.amap): the small place list that GeocodeSearch and PoiSearchV2 answer from, in place
// of the map servers: landmarks in 3 cities, with keyword and nearest-point look-ups.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public record Place(String name, String address, String province, String city, String district, String adcode, LatLonPoint point) {}

    private static Place p(String name, String address, String province, String city, String district, String adcode, double lat, double lon) {
        return new Place(name, address, province, city, district, adcode, new LatLonPoint(lat, lon));
    }

    public static final List<Place> ALL = List.of(
        p("深圳市民中心", "福中三路2012号", "广东省", "深圳市", "福田区", "440304", 22.543096, 114.057865),
        p("北京大学深圳医院", "莲花路1120号", "广东省", "深圳市", "福田区", "440304", 22.559604, 114.044582),
        p("世界之窗", "深南大道9037号", "广东省", "深圳市", "南山区", "440305", 22.536219, 113.973556),
        p("深圳北站", "民治街道致远中路", "广东省", "深圳市", "龙华区", "440309", 22.609425, 114.029231),
        p("广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "440105", 23.106414, 113.324553),
        p("北京路步行街", "北京路", "广东省", "广州市", "越秀区", "440104", 23.125290, 113.269860),
        p("广州南站", "石壁街道南站北路", "广东省", "广州市", "番禺区", "440113", 22.989017, 113.269510),
        p("东方明珠", "世纪大道1号", "上海市", "上海市", "浦东新区", "310115", 31.239703, 121.499718),
        p("外滩", "中山东一路", "上海市", "上海市", "黄浦区", "310101", 31.240010, 121.490570),
        p("南京路步行街", "南京东路", "上海市", "上海市", "黄浦区", "310101", 31.235200, 121.474600),
        p("上海虹桥站", "申贵路1500号", "上海市", "上海市", "闵行区", "310112", 31.194208, 121.320633));

    static boolean sameCity(String a, String b) { return a.replaceAll("市$", "").equals(b.replaceAll("市$", "")); }

    /** Places whose name or address holds the keyword; with a city, that city only (limit) or first. */
    public static List<PoiItemV2> search(String keyword, String city, boolean cityLimit) {
        String k = keyword == null ? "" : keyword.trim();
        boolean hasCity = city != null && !city.isEmpty();
        List<PoiItemV2> found = new ArrayList<>();
        for (Place p : ALL)
            if ((p.name().contains(k) || p.address().contains(k)) && !(cityLimit && hasCity && !sameCity(p.city(), city))) found.add(new PoiItemV2(p));
        if (hasCity) found.sort(Comparator.comparing(i -> sameCity(i.getCityName(), city) ? 0 : 1));
        return found;
    }

    /** The place nearest to the point, or null when none is within maxMetres. */
    public static Place nearest(LatLonPoint point, double maxMetres) {
        Place best = null;
        for (Place p : ALL)
            if (point.distanceTo(p.point()) <= maxMetres && (best == null || point.distanceTo(p.point()) < point.distanceTo(best.point()))) best = p;
        return best;
    }
}
