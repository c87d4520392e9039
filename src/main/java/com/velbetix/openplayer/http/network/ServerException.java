/*
 * Checked exception that passes only a message to its superclass.
 */
package com.velbetix.openplayer.http.network;

public class ServerException extends Exception {
    //添加一个构造方法,接收行参msg,将msg传递给父类
    public ServerException(String msg) {
        super(msg);
    }
}
