/*
 * Status code and message fields that most response Output classes extend.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

/**
 * description: 基本Output格式
 */

public class BaseOutput {
    public Integer status;
    public String msg;
}
