package com.spring.boxes.dollar.term;

/**
 * 请求的客户端信息
 */
public class ClientInfo {

}
