/*
 * Request entity for the unified external portal, turned into JSON with fastjson. The caller sets
 * appId and bizData, then calls setEnvData, which merges app name, backend environment and
 * external session into the environment object. toJsonString serializes the whole entity and
 * caches the text, and toString reuses that cached text.
 */
package com.chinaums.opensdk.net.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.chinaums.opensdk.cons.OpenEnv;
import com.chinaums.opensdk.manager.OpenDelegateManager;
import com.chinaums.opensdk.net.action.model.EnvDataBean;
import com.chinaums.opensdk.net.action.model.ExternalSession;
import com.chinaums.opensdk.util.JsonUtil;
import com.chinaums.opensdk.util.StringUtil;

/**
 * 统一对外入口请求实体
 *
 */
public class APIPortalRequest {
    private final String DYNAMIC_OPERATION="dynamicOperation";
    /** 应用id **/
    private String appId;
    private JSONObject bizData;
    /**
     * Excluded from serialization so the cached JSON text is never nested inside itself.
     */
    @JSONField(serialize=false)
    private String _rawJson;
    private JSONObject envData;

    public APIPortalRequest() {
    }

    /**
     * @return 应用id
     */
    public String getAppId() {
        return appId;
    }

    public JSONObject getBizData() {
        return bizData;
    }

    public JSONObject getEnvData() {
        return envData;
    }

    /**
     * @param appId 应用id
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBizData(JSONObject bizData) {
        this.bizData = bizData;
    }

    /**
     * The argument takes precedence over OpenEnv's global backend environment when it is not
     * blank; if both are blank the bean field stays unset. Example: global "a" and argument "b"
     * give "b".
     */
    public void setEnvData(JSONObject envData,String backendEnvironment) {
        EnvDataBean  bean =new EnvDataBean();
        bean.appName= OpenDelegateManager.getProcessDelegate().getClient().getAppName();
        if(StringUtil.isNotBlank(OpenEnv.getBackendEnvironment())){
            bean.backendEnvironment=OpenEnv.getBackendEnvironment();
        }
        if(StringUtil.isNotBlank(backendEnvironment)){
            bean.backendEnvironment=backendEnvironment;
        }
        ExternalSession externalSessionBean = OpenDelegateManager.getProcessDelegate().getExternalSessionBean();
        // The session is attached only when it carries a non-empty signature; otherwise the bean
        // leaves that field null.
        if(externalSessionBean!=null&&StringUtil.isNotEmpty(externalSessionBean.signature))
            bean.externalSession=externalSessionBean;

        // With a non-empty caller object, putAll copies the bean's keys over it, so keys it
        // already has with the same names are overwritten and other caller keys survive; that
        // caller object is then kept. Null or empty input is replaced by the bean's JSON alone.
        if(envData!=null&&envData.size()>0){
            this.envData= JsonUtil.toJsonObject(bean);
            envData.putAll(this.envData);
        }else{
            envData=JsonUtil.toJsonObject(bean);
        }
        this.envData=envData;

    }

    /**
     * Re-serializes on every call and refreshes the cache.
     */
    public String toJsonString() {
        _rawJson = JSON.toJSONString(this);
        return _rawJson;
    }

    @Override
    public String toString() {
        // Serializes only on first use, so after a setter changes the entity toString keeps
        // returning the older text until toJsonString is called again.
        if (_rawJson == null) {
            toJsonString();
        }
        return _rawJson;
    }

}
