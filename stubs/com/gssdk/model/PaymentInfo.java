/*
 * Holds a payment order as plain string fields that are set one by one; only amount, cporderid,
 * ordername and roleid can be read back.
 */
package com.gssdk.model;

/**
 * Stand-in for the channel SDK's payment order, which no registry serves: the fields the bridge
 * sets, and the getters the stand-in SDK reads.
 */
public class PaymentInfo {
    private String amount;
    private String balance;
    private String cporderid;
    private String ext;
    private String gender;
    private String level;
    private String ordername;
    private String power;
    private String roleid;
    private String rolename;
    private String serverno;
    private String zoneName;
    private String viplevel;

    public String getAmount() { return amount; }
    public String getCporderid() { return cporderid; }
    public String getOrdername() { return ordername; }
    public String getRoleid() { return roleid; }

    public void setAmount(String amount) { this.amount = amount; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setCporderid(String cporderid) { this.cporderid = cporderid; }
    public void setExt(String ext) { this.ext = ext; }
    public void setGender(String gender) { this.gender = gender; }
    public void setLevel(String level) { this.level = level; }
    public void setOrdername(String ordername) { this.ordername = ordername; }
    public void setPower(String power) { this.power = power; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public void setServerno(String serverno) { this.serverno = serverno; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setViplevel(String viplevel) { this.viplevel = viplevel; }
}
