/*
 * Holds one ltl_device row as filled by db.get_all_dev and db.get_dev.
 */
package com.eldabex.data;

public class device {
	public int id = 0;
	public String dev_name ="";
	public String dev_sim="";
	public String dev_type = "";
}
