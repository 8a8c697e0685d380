// Stand-in for the UC Game SDK's PaymentInfo (the SDK is served by no registry).
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private String roleId;
	private String roleName;
	private String grade;
	private String customInfo;
	private int serverId;
	private float amount;
	private boolean allowContinuousPay;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}
}
