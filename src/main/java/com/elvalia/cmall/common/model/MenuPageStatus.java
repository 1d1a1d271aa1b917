package com.elvalia.cmall.common.model;

/**
 * Groups one status-and-name pair per menu entry. All seven fields start as null, so callers must
 * check for null before reading status or name.
 */
public class MenuPageStatus {

	private MenuPageData place_status, plan_status, gift_status, deli, market, shop, news;
	
	public MenuPageData getPlace_status() {
		return place_status;
	}

	public void setPlace_status(MenuPageData place_status) {
		this.place_status = place_status;
	}

	public MenuPageData getPlan_status() {
		return plan_status;
	}

	public void setPlan_status(MenuPageData plan_status) {
		this.plan_status = plan_status;
	}

	public MenuPageData getGift_status() {
		return gift_status;
	}

	public void setGift_status(MenuPageData gift_satus) {
		this.gift_status = gift_satus;
	}

	public MenuPageData getDeli() {
		return deli;
	}

	public void setDeli(MenuPageData deli) {
		this.deli = deli;
	}

	public MenuPageData getMarket() {
		return market;
	}

	public void setMarket(MenuPageData market) {
		this.market = market;
	}

	public MenuPageData getShop() {
		return shop;
	}

	public void setShop(MenuPageData shop) {
		this.shop = shop;
	}

	public MenuPageData getNews() {
		return news;
	}

	public void setNews(MenuPageData news) {
		this.news = news;
	}

	/**
	 * Has no no-argument constructor, so every instance is built with both strings given up front.
	 */
	public static class MenuPageData {
		private String status, name;
		
		public MenuPageData(String status, String name){
			this.status = status;
			this.name = name;
		}

		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
	}


}
