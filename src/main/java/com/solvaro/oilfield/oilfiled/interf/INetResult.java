package com.solvaro.oilfield.oilfiled.interf;

/**
 * 用于定义：请求返回的不同结果监听
 */
public interface INetResult {

      /**
       * 请求成功
       */
      void onRequestSuccess(int code, Object field);

      /**
       * 请求失败
       */
      void onRequestFaild(String code, String message);

      /**
       * 无网络连接
       */
      void onNoConnect();
}
