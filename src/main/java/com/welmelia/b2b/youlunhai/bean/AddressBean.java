/*
 * Pairs an id with a data text and gives a readable toString; equality and hashing look only at
 * id.
 */
package com.welmelia.b2b.youlunhai.bean;

public class AddressBean {

    public String id;
    public String data;

    public AddressBean(String id,String data) {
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

        AddressBean bean = (AddressBean) o;

        // Two beans with id "7" but different data compare equal, and two beans with null ids also
        // match; hashCode follows the same rule and returns 0 for a null id.
        return id != null ? id.equals(bean.id) : bean.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
