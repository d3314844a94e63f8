/*
 * Describes the OperateManualResult entity to ObjectBox: its entity and database names, its
 * numeric entity id, the seven stored properties with their ordinals and property ids, which
 * property is the id, how cursors are created and how ids are read. The EntityInfo getters only
 * return the static constants. Query code can also use the Property constants directly to name
 * fields.
 */
package com.dorritro.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OperateManualResult_ implements EntityInfo<OperateManualResult> {

    public static final String __DB_NAME = "OperateManualResult";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "OperateManualResult";

    public static final Class<OperateManualResult> __ENTITY_CLASS = OperateManualResult.class;

    public static final CursorFactory<OperateManualResult> __CURSOR_FACTORY = new OperateManualResultCursor.Factory();

    static final OperateManualResultIdGetter __ID_GETTER = new OperateManualResultIdGetter();

    /**
     * __INSTANCE is declared before the Property fields because static initializers run in textual
     * order. Each Property receives it as its owning entity, so moving it further down would hand
     * them null.
     */
    public static final OperateManualResult_ __INSTANCE = new OperateManualResult_();

    /**
     * Arguments are owning entity, ordinal, property id, Java type, field name, id flag and
     * database name. Only id sets the id flag to true.
     */
    public static final Property<OperateManualResult> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<OperateManualResult> productId = new Property<>(__INSTANCE, 1, 2, String.class, "productId");

    public static final Property<OperateManualResult> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

    /**
     * Long.TYPE and Integer.TYPE denote primitive long and int, unlike the boxed Long used for id.
     */
    public static final Property<OperateManualResult> fileSize = new Property<>(__INSTANCE, 3, 4, Long.TYPE, "fileSize");

    public static final Property<OperateManualResult> fileName = new Property<>(__INSTANCE, 4, 5, String.class, "fileName");

    public static final Property<OperateManualResult> version = new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "version");

    public static final Property<OperateManualResult> languageId = new Property<>(__INSTANCE, 6, 7, Integer.TYPE, "languageId");

    /**
     * Listed in ordinal order, so each property's ordinal equals its index here, from id at 0 to
     * languageId at 6.
     */
    public static final Property<OperateManualResult>[] __ALL_PROPERTIES = new Property[]{
            id,
            productId,
            url,
            fileSize,
            fileName,
            version,
            languageId
    };

    public static final Property<OperateManualResult> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<OperateManualResult> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<OperateManualResult>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OperateManualResult> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OperateManualResult> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OperateManualResult> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class OperateManualResultIdGetter implements IdGetter<OperateManualResult> {
        @Override
        public long getId(OperateManualResult object) {
            // A stored object has a non-null id. An entity whose id is still null is reported as 0
            // instead of failing with a NullPointerException when the Long is unboxed.
            Long fieldId = object.getId();
            return fieldId != null ? fieldId : 0;
        }
    }

}
