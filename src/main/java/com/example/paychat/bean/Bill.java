/*
 * Data holder for one bill or expense record, with fields for amounts, account details, status
 * codes and timestamps, plus a second set of snake_case fields such as customer_id and
 * create_time. Each getter and setter touches only its own field, so customerId and customer_id,
 * or createTime and create_time, are independent and are not kept in sync. toString prints only
 * the fields from cost through cost_string and leaves out every field declared before cost.
 */
package com.example.paychat.bean;

//账单实体
public class Bill {
    /**
     * actualCny : None
     * alipayAcc : None
     * cny : 76.0
     * createTime : 1.53567216044E12
     * customerId : 83
     * gold : 76
     * serveFee : 0
     * status : 1
     * targetName : None
     * targetType : 4
     * updateTime : 1.5356721684E12
     * targetAcct : None
     * targetBank : None
     * targetBankBranch : None
     * amount : 0
     * finishTime : 1.53573650571E12
     */

    private double actualCny;
    /**
     * alipayAcc, targetName, targetAcct, targetBank and targetBankBranch are plain strings with no
     * format check, so setters store whatever text arrives.
     */
    private String alipayAcc;
    /**
     * cny and cost are doubles, while gold, serveFee and amount are ints, so only the double
     * fields can carry fractions such as the 76.0 in the sample.
     */
    private double cny;
    /**
     * createTime, updateTime and finishTime are longs that are set and returned unchanged, with no
     * conversion between units.
     */
    private long createTime;
    private int customerId;
    private int gold;
    private int serveFee;
    /**
     * status and targetType are bare int codes; nothing here checks them against a fixed set, so
     * any int is stored.
     */
    private int status;
    private String targetName;
    private int targetType;
    private long updateTime;
    private String targetAcct;
    private String targetBank;
    private String targetBankBranch;
    /**
     * amount is an int kept apart from cny and gold, and none of these fields is derived from
     * another in this class.
     */
    private int amount;
    private long finishTime;
    private int isUpVip;//是否是开通vip 0不是1是
    private String sourceAcct; //源账号
    private int sourceType; //来源，1微信、2银行卡、3支付宝
    /**
     * tradeId and transactionId are held separately, and nothing here fills one from the other.
     */
    private String tradeId; //交易id
    private String transactionId; //微信支付的话为交易id
    private double cost; //系统扣除额
    private int is_inviter_check; // 是否是受邀约 ,1 是，0 否
    private int op_customer_id; // 邀约/被邀约女神客户id
    private long create_time; // 记录创建时间
    private int cost_type; // 消费类型和账单那边定义的收益类型一样
    /**
     * id and customer_id default to 0 until set, as do all int fields, so a 0 cannot be told apart
     * from a missing value.
     */
    private int id;
    private int customer_id;
    private String title;
    /**
     * type is a String here, while targetType and sourceType are ints.
     */
    private String type;
    private int cost_detail_id; // 上面那个关联的记录id
    private String cost_string; // 备注内容

    /**
     * actualCny is a primitive double, so it reads 0.0 until set and is never null.
     */
    public double getActualCny() {
        return actualCny;
    }

    public void setActualCny(double actualCny) {
        this.actualCny = actualCny;
    }

    public String getAlipayAcc() {
        return alipayAcc;
    }

    public void setAlipayAcc(String alipayAcc) {
        this.alipayAcc = alipayAcc;
    }

    public double getCny() {
        return cny;
    }

    public void setCny(double cny) {
        this.cny = cny;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getServeFee() {
        return serveFee;
    }

    public void setServeFee(int serveFee) {
        this.serveFee = serveFee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTargetAcct() {
        return targetAcct;
    }

    public void setTargetAcct(String targetAcct) {
        this.targetAcct = targetAcct;
    }

    public String getTargetBank() {
        return targetBank;
    }

    public void setTargetBank(String targetBank) {
        this.targetBank = targetBank;
    }

    public String getTargetBankBranch() {
        return targetBankBranch;
    }

    public void setTargetBankBranch(String targetBankBranch) {
        this.targetBankBranch = targetBankBranch;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns the raw int; callers compare it against 0 or 1 themselves, and any other value
     * passes through.
     */
    public int getIsUpVip() {
        return isUpVip;
    }

    public void setIsUpVip(int isUpVip) {
        this.isUpVip = isUpVip;
    }

    public String getSourceAcct() {
        return sourceAcct;
    }

    public void setSourceAcct(String sourceAcct) {
        this.sourceAcct = sourceAcct;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * The getter and setter keep the underscore in their names, as in getIs_inviter_check, so they
     * must be looked up by that exact spelling.
     */
    public int getIs_inviter_check() {
        return is_inviter_check;
    }

    public void setIs_inviter_check(int is_inviter_check) {
        this.is_inviter_check = is_inviter_check;
    }

    public int getOp_customer_id() {
        return op_customer_id;
    }

    public void setOp_customer_id(int op_customer_id) {
        this.op_customer_id = op_customer_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getCost_type() {
        return cost_type;
    }

    public void setCost_type(int cost_type) {
        this.cost_type = cost_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCost_detail_id() {
        return cost_detail_id;
    }

    public void setCost_detail_id(int cost_detail_id) {
        this.cost_detail_id = cost_detail_id;
    }

    public String getCost_string() {
        return cost_string;
    }

    public void setCost_string(String cost_string) {
        this.cost_string = cost_string;
    }

    @Override
    public String toString() {
        // Numbers are joined by string concatenation, so a double cost of 76 shows as 76.0, and a
        // null title shows as the text null inside the quotes.
        return "Bill{" +
                "cost=" + cost +
                ", is_inviter_check=" + is_inviter_check +
                ", op_customer_id=" + op_customer_id +
                ", create_time=" + create_time +
                ", cost_type=" + cost_type +
                ", id=" + id +
                ", customer_id=" + customer_id +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", cost_detail_id=" + cost_detail_id +
                ", cost_string='" + cost_string + '\'' +
                '}';
    }
}
