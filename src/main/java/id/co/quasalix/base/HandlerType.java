/*
 * Message kinds whose ordinals BaseHandler reads from Message.what, so their order matters.
 */
package id.co.quasalix.base;

public enum HandlerType {
	OOM,					//0
	DIALOG_OK,		//1
	LINE_LOGGED,	//2
	LINE_PROFILE,	//3
	LINE_FAILED,	//4
	UPDATE_INBOX,	//5
	CHECK_EMERGENCY,	//6
	LOGGED, //7
}
