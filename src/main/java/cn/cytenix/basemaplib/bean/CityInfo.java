/*
 * Plain holder for n, lat and lng text fields plus a list of nested CitiesBean entries that carry
 * the same three fields. Nothing here parses or checks values, so coordinates stay strings and the
 * cities list is null until set.
 */
package cn.cytenix.basemaplib.bean;

import java.util.List;

public class CityInfo {

    private String n;
    private String lat;
    private String lng;
    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getN() {
        return n;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setN(String n) {
        this.n = n;
    }

    /**
     * Static nested, so entries can be built without an outer CityInfo; it has no cities list of
     * its own.
     */
    public static class CitiesBean {

        private String n;
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getN() {
            return n;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setN(String n) {
            this.n = n;
        }
    }
}
