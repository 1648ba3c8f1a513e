/*
 * Holds the parsed reply of a reverse-geocoding lookup: a status code, plus a result with names
 * from province down to town and a text description. Each level ignores unknown JSON fields, so
 * extra fields in the reply don't fail parsing. Values are read only through getters.
 */
package com.lantaza.gxcw.myclass.address;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 逆地理编码的返回值
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class address {
    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The nested classes repeat the annotation because it covers only the class it is placed on.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        private AddressComponent addressComponent;
        private String sematic_description;

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public String getSematic_description() {
            return sematic_description;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AddressComponent {
        private String province;
        private String city;
        private String district;
        private String town;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getTown() {
            return town;
        }
    }
}
