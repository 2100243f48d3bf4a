/*
 * Pairs an id with a data string. Equality and hashing use only id, so two beans with the same id
 * match in sets and maps whatever their data.
 */
package com.welmelia.b2b.youlunhai.network.bean;

public class AddressBean {
    public String id;
    public String data;

    public AddressBean(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public AddressBean() {
    }

    @Override
    public String toString() {
        return "AddressBean{" +
                "id='" + id + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressBean that = (AddressBean) o;

        // Two null ids count as equal.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
