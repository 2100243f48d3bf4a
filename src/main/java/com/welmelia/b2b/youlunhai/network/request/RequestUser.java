/*
 * Request body pairing a port city id with a start city, and the no-argument form leaves both
 * null.
 */
package com.welmelia.b2b.youlunhai.network.request;

public class RequestUser extends BaseRequest {

        public String portCityId;      //港口城市id
        public String startCity;//:出发城市

    public RequestUser(String portCityId, String startCity) {
        this.portCityId = portCityId;
        this.startCity = startCity;
    }

    public RequestUser() {
    }
}
