/*
 * Response envelope with an error string, an integer result code and a body whose content type T
 * is passed through to Showapi_res_body. The code and the error are stored here without
 * interpretation, and an unset code reads as 0.
 */
package com.raldadex.cp.ssc4.entity.showapi;

public class JsonRootBean<T> {

    private String showapi_res_error;

    public void setShowapi_res_error(String showapi_res_error){
        this.showapi_res_error = showapi_res_error;
    }
    public String getShowapi_res_error(){
        return this.showapi_res_error;
    }

    private int showapi_res_code;

    public void setShowapi_res_code(int showapi_res_code){
        this.showapi_res_code = showapi_res_code;
    }
    public int getShowapi_res_code(){
        return this.showapi_res_code;
    }

	private Showapi_res_body<T> showapi_res_body;

	public Showapi_res_body<T> getShowapi_res_body(){
		return this.showapi_res_body;
	}

	public void setShowapi_res_body(Showapi_res_body<T> showapi_res_body){
		this.showapi_res_body = showapi_res_body;
	}

}
