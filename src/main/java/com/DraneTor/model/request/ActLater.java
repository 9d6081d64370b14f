/*
 * Pairs an int id and an int type with an untyped model object.
 */
package com.DraneTor.model.request;

import java.io.Serializable;

public class ActLater implements Serializable {

    private int id;
    private int type;
    /**
     * Serializing an ActLater fails unless the object stored here is itself Serializable.
     */
    private Object model;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }
}
