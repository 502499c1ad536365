/*
 * Describes one form control or group, recursively. controlDetailResList holds child controls of
 * the same type, and controlAttributeDetailResList holds attribute records. Each constructor fills
 * a different subset of fields, and the no-argument one leaves every field null or false.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class ControlSuiteDetailResListBean {

    public String controlKey; //表单控件编码
    public String id;
    public String type; //表单控件类型
    public String name;//表单分组名字（除子表外）
    public List<ControlSuiteDetailResListBean> controlDetailResList;
    public String suiteCode;
    /**
     * isRequired is a boolean here, while the nested attribute class keeps its own isRequired as a
     * string.
     */
    public boolean isRequired;
    public List<ControlAttributeDetailResListBean> controlAttributeDetailResList;
    public String value1;//输入框的内容必填
    public String value2;//时间控件必填时间戳格式

    /**
     * Sets only type, so value1, value2 and both lists stay null.
     */
    public ControlSuiteDetailResListBean(String type) {
        this.type = type;
    }

    /**
     * Sets the child list but leaves controlKey and the attribute list null.
     */
    public ControlSuiteDetailResListBean(String id, String type, String name, List<ControlSuiteDetailResListBean> controlDetailResList) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.controlDetailResList = controlDetailResList;
    }
    public ControlSuiteDetailResListBean() {
    }

    /**
     * Sets controlKey and the attribute list but leaves the child list null.
     */
    public ControlSuiteDetailResListBean(String id, String type, String name, String controlKey, List<ControlAttributeDetailResListBean> controlAttributeDetailResList) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.controlKey = controlKey;
        this.controlAttributeDetailResList = controlAttributeDetailResList;
    }


    public static class ControlAttributeDetailResListBean {

        //子控件 类型为组合控件
        public String attributeMax; //属性最大长度
        public String attributeType;//属性类型
        public String isRequired;//是否必须
        public String attributeVal;//属性内容
    }
}
